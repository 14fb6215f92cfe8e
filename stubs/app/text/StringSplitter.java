// Stands in for kotlin.text.StringsKt under a renamed class; indexOf is its $default form (the mask
// marks the parameters left at their default); split is split$default(text, delimiters) with no
// limit and case kept.
package app.text;

public final class StringSplitter {
    private StringSplitter() {
    }

    /** indexOf$default(CharSequence, char, startIndex, ignoreCase). */
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    public static java.util.List<String> split(CharSequence text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
