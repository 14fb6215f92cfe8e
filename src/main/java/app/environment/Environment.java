package app.environment;

import app.core.ServiceLocator;
import com.evsanor.pdi.android.hc.R;

/**
 * The server environment the app talks to.
 */
public final class Environment {
    private static ho.a_2<String> imageServer;

    /** The image server's base URL; it stays the same for the app's run. */
    public static synchronized ho.a_2<String> current() {
        if (imageServer == null) {
            imageServer = ho.a_2.r(ServiceLocator.getInstance().appContext.getString(R.string.server_path) + "/");
        }
        return imageServer;
    }
}
