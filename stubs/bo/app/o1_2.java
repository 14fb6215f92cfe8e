// Stands in for a Braze (Appboy) SDK internal under its obfuscated name: the push token
// registration that a Firebase token task reports to. No Braze runs here, so nothing is registered.
package bo.app;

public class o1_2 {
    public static void a(o1_2 registration, h7.g_2 task) {
    }
}
