// Stands in for io.reactivex.internal.functions.ObjectHelper (RxJava 2) under its obfuscated name:
// a is verifyPositive.
package pn;

import io.reactivex.internal.functions.ObjectHelper;

public final class b_2 {
    private b_2() {
    }

    /** ObjectHelper.verifyPositive */
    public static int a(int value, String paramName) {
        return ObjectHelper.verifyPositive(value, paramName);
    }
}
