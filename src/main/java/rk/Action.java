package rk;

/**
 * What a screen is asked to do after a result arrives.
 */
public abstract class Action {
    /** A move to somewhere else. */
    public abstract static class Navigation extends Action {
        /** Open the web address url. */
        public static final class OpenUrl extends Navigation {
            public final String url;

            public OpenUrl(String url) {
                this.url = url;
            }
        }
    }
}
