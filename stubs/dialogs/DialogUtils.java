// Stands in for RxJava 2's io.reactivex.internal.util.Pow2 under a renamed name: nextPowerOfTwo is
// roundToPowerOfTwo.
package dialogs;

import io.reactivex.internal.util.Pow2;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static int nextPowerOfTwo(int value) {
        return Pow2.roundToPowerOfTwo(value);
    }
}
