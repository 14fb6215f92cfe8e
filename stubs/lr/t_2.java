// Stands in for kotlin.text.StringsKt under its obfuscated name; the numbered members are the
// $default forms of split, contains and indexOf (mask bits mark the parameters left at default).
package lr;

import java.util.List;

public final class t_2 {
    private t_2() {
    }

    /** split$default(CharSequence, String[], ignoreCase = false, limit = 0). */
    public static List<String> U1(CharSequence text, String[] delimiters, int ignoreCase, int mask) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** split(CharSequence, char[]) with ignoreCase = false and limit = 0. */
    public static List<String> T1(CharSequence text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** contains(CharSequence, char) with ignoreCase = false. */
    public static boolean E1(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }

    /** indexOf$default(CharSequence, String, startIndex, ignoreCase). */
    public static int J1(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
