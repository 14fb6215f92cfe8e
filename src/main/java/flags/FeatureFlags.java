package flags;

/**
 * Switches for features that are turned on or off as a whole.
 */
public final class FeatureFlags {
    /** Server selection by the device; off, so the default selector is used. */
    public static final Flag deviceServerSelection = new Flag(false);

    public static final class Flag {
        public final boolean enabled;

        public Flag(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean get() {
            return enabled;
        }
    }
}
