// Stands in for Google Play services' ProviderInstaller.installIfNeeded(Context), which no registry
// here serves; the platform's own security provider is kept.
package d7;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static void a(Context context) {
    }
}
