package ads;

/**
 * Makes the ad tracker.
 */
public final class AdTrackerProvider implements javax.inject.Provider<AdTracker> {

    @Override
    public AdTracker get() {
        return new AdTracker();
    }

    public static final class InstanceHolder {
        public static final AdTrackerProvider INSTANCE = new AdTrackerProvider();
    }
}
