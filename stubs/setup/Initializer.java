// Stands in for the support SDK's one-time initializer, which the Maven registry here doesn't
// serve: it only records that it ran.
package setup;

public final class Initializer {
    public static boolean initialized;

    private Initializer() {
    }

    public static void initialize() {
        initialized = true;
    }
}
