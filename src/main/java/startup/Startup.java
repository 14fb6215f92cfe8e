package startup;

import app.core.ServiceLocator;

/**
 * The last step of App.onCreate: loads the stored services, so the first screen finds them.
 */
public final class Startup {

    private Startup() {
    }

    public static void start() {
        ServiceLocator.getInstance().getServiceManager().refresh();
    }
}
