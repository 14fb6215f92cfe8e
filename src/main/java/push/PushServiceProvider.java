package push;

/**
 * Makes the push service.
 */
public final class PushServiceProvider implements javax.inject.Provider<PushService> {

    @Override
    public PushService get() {
        return new PushService();
    }

    public static final class InstanceHolder {
        public static final PushServiceProvider INSTANCE = new PushServiceProvider();
    }
}
