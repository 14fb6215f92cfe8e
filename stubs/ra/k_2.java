// Stands in for Firebase Messaging's FcmBroadcastProcessor under its obfuscated name: a is
// bindToMessagingService. No messaging service runs here, so the intent goes nowhere and the task
// completes at once.
package ra;

import android.content.Context;
import android.content.Intent;

public final class k_2 {
    private k_2() {
    }

    public static h7.g_2<Void> a(Context context, Intent intent) {
        return new h7.g_2.Wrapper<>(com.google.android.gms.tasks.Tasks.forResult(null));
    }
}
