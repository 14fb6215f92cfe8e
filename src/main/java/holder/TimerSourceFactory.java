package holder;

/**
 * Builds a new TimerSource on each get() call; the single instance lives in InstanceHolder.
 */
public final class TimerSourceFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final TimerSourceFactory INSTANCE = new TimerSourceFactory();
    }

    @Override
    public final Object get() {
        return new TimerSource();
    }
}
