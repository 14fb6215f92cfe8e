// Stands in for a Firebase Messaging continuation under its obfuscated name: f answers 403
// (ERROR_ILLEGAL_STATE_EXCEPTION_FALLBACK_TO_BIND) whatever the bind task gave.
package x2;

public final class h_2 {
    public static final h7.a_2 f = task -> 403;

    private h_2() {
    }
}
