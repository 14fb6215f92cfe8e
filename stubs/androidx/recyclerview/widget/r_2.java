// Stands in for an app helper that R8 outlined into androidx.recyclerview.widget.r_2: three strings
// appended to a StringBuilder, returning the text.
package androidx.recyclerview.widget;

public final class r_2 {
    public static String d(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
