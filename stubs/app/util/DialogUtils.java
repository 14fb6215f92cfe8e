// Stands in for Kotlin's kotlin.comparisons.ComparisonsKt (compareValues) under a renamed name;
// mainHandler is the app's Handler of the main thread, merged into the same class.
package app.util;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** compareValues for dates, under the name the bundle comparators call. */
    public static <T extends Comparable<?>> int compareDates(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    private static android.os.Handler mainHandler;

    public static synchronized android.os.Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        }
        return mainHandler;
    }
}
