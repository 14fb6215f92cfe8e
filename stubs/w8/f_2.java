// Stands in for androidx.browser's TwaLauncher (Trusted Web Activity launcher) under its obfuscated
// name; androidx.browser is not on the class path. Only the fallback strategy type and the Custom
// Tabs fallback are here.
package w8;

import android.content.Context;

public final class f_2 {
    /** Stands in for TwaLauncher.FallbackStrategy. */
    public interface a_2 {
        void b(Context context, p.f_2 builder, String providerPackage, Runnable completionCallback);
    }

    /** CCT_FALLBACK_STRATEGY: opens the page in a Custom Tab. */
    public static final app.events.TaggedFunction i = new app.events.TaggedFunction(0);
}
