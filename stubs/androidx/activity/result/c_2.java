// Stands in for two of the app's own helpers that R8 outlined into androidx.activity.result.c_2:
// a log line started on a tagged Timber tree, and one step of a data class hash code.
package androidx.activity.result;

public final class c_2 {
    public static StringBuilder e(ot.a_2.a_3 tree, String tag, String message) {
        tree.o(tag);
        StringBuilder builder = new StringBuilder();
        builder.append(message);
        return builder;
    }

    public static int a(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
