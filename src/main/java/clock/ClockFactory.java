package clock;

/**
 * Builds a new Clock on each get() call; the single instance lives in InstanceHolder.
 */
public final class ClockFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final ClockFactory INSTANCE = new ClockFactory();
    }

    @Override
    public final Object get() {
        return new Clock();
    }
}
