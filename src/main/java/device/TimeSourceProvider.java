package device;

/**
 * Makes the time source.
 */
public final class TimeSourceProvider implements javax.inject.Provider<TimeSource> {

    @Override
    public TimeSource get() {
        return new TimeSource();
    }

    public static final class InstanceHolder {
        public static final TimeSourceProvider INSTANCE = new TimeSourceProvider();
    }
}
