package sharing;

/**
 * Builds a new ShareViewModel on each get() call; the single instance lives in InstanceHolder.
 */
public final class ShareViewModelFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final ShareViewModelFactory INSTANCE = new ShareViewModelFactory();
    }

    @Override
    public final Object get() {
        return new ShareViewModel();
    }
}
