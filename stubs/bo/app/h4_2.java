// Stands in for a Braze (Appboy) SDK internal under its obfuscated name: the handler of a
// successful p1_2 request. No Braze runs here, so it does nothing.
package bo.app;

public final class h4_2 {
    public static void a(p1_2 request, Void result) {
    }

    /** The handler of a failed p1_2 request; likewise does nothing here. */
    public static void a(p1_2 request, Exception error) {
    }
}
