package app.ads;

/**
 * Where on its screen an ad unit is shown.
 */
public enum AdPosition {
    TOP, TOPFIXED, BOTTOM, INLINE, INTERSTITIAL;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The position named by a "position" value of the configuration, in any letter case. */
        public AdPosition fromValue(String value) {
            return AdPosition.valueOf(value.toUpperCase(java.util.Locale.US));
        }
    }
}
