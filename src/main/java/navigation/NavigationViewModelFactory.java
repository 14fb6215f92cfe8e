package navigation;

/**
 * Builds a new NavigationViewModel on each get() call; the single instance lives in InstanceHolder.
 */
public final class NavigationViewModelFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final NavigationViewModelFactory INSTANCE = new NavigationViewModelFactory();
    }

    @Override
    public final Object get() {
        return new NavigationViewModel();
    }
}
