// Stands in for the app's own string helpers that R8 outlined into androidx.recyclerview.widget.y_2:
// appending to a StringBuilder, then (c) returning the text.
package androidx.recyclerview.widget;

public final class y_2 {
    public static String c(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void f(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
