// Stands in for an AndroidX core colour helper under its obfuscated name: b gives the colour to
// tint with, here the colour as it is.
package h0;

public final class a_2 {
    public static int b(int color) {
        return color;
    }
}
