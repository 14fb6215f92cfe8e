// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics under its obfuscated name and members.
package xo;

import kotlin.jvm.internal.Intrinsics;

public class i_2 {
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static String m(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    public static void n(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
