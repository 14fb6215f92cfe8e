package startup;

/**
 * Builds a new StartupViewModel on each get() call; the single instance lives in InstanceHolder.
 */
public final class StartupViewModelFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final StartupViewModelFactory INSTANCE = new StartupViewModelFactory();
    }

    @Override
    public final Object get() {
        return new StartupViewModel();
    }
}
