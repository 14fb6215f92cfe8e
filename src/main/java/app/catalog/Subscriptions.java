package app.catalog;

/**
 * The app-wide subscriptions to bus events.
 */
public final class Subscriptions {
    public static final mn.a_2 disposables = new mn.a_2();

    private Subscriptions() {
    }
}
