package app.ads;

/**
 * The screen an ad unit of the ads configuration belongs to.
 */
public enum AdPlacement {
    PAGE_0, PAGE_N1, HOME, EXPLORE, DOWNLOADED, ORDER, ARTICLE;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The placement named by a "placement" value of the configuration, in any letter case. */
        public AdPlacement fromValue(String value) {
            return AdPlacement.valueOf(value.toUpperCase(java.util.Locale.US));
        }
    }
}
