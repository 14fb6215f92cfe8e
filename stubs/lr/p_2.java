// Stands in for kotlin.text.StringsKt (the StringsJVM part) under its obfuscated name: v1 is
// equals(String?, String?, ignoreCase), C1 startsWith(String, prefix, ignoreCase), A1 replace.
package lr;

public final class p_2 {
    private p_2() {
    }

    public static boolean v1(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean C1(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** replace$default(text, oldValue, newValue): every occurrence, case-sensitive. */
    public static String A1(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
