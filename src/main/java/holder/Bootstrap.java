package holder;

import app.core.ServiceLocator;

/**
 * Startup step run once the service locator is built; keeps its bootstrap listeners.
 */
public final class Bootstrap {
    public static java.util.List listeners;

    private Bootstrap() {
    }

    public static void start(ServiceLocator serviceLocator) {
        listeners = serviceLocator.accountSettingsMigrations;
    }
}
