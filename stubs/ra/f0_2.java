// Stands in for Firebase Messaging's WakeLockHolder under its obfuscated name: b is
// completeWakefulIntent, which has nothing to release here as no wake lock is taken.
package ra;

import android.content.Intent;

public final class f0_2 {
    private f0_2() {
    }

    public static void b(Intent intent) {
    }
}
