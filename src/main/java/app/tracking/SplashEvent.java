package app.tracking;

/** Events of the splash screen. */
public abstract class SplashEvent {
    /** The subscription's state: active, time left in milliseconds, and whether to show the notice. */
    public static final class Subscription extends SplashEvent {
        public final boolean active;
        public final long remaining;
        public final boolean showNotice;

        public Subscription(boolean active, long remaining, boolean showNotice) {
            this.active = active;
            this.remaining = remaining;
            this.showNotice = showNotice;
        }
    }
}
