// Stands in for Play services' PlatformVersion under its obfuscated name: a is isAtLeastO.
package l6;

import android.os.Build;

public final class e {
    private e() {
    }

    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
