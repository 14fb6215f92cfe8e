// Stands in for Kotlin's kotlin.text.StringsKt under a readable name: matches is StringsKt.equals(a, b, ignoreCase).
package text;

public final class Images {
    private Images() {
    }

    public static boolean matches(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
