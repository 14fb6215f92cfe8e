package status;

/**
 * Makes the app state.
 */
public final class AppStateProvider implements javax.inject.Provider<AppState> {

    @Override
    public AppState get() {
        return new AppState();
    }

    public static final class InstanceHolder {
        public static final AppStateProvider INSTANCE = new AppStateProvider();
    }
}
