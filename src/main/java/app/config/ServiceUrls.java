package app.config;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import java.io.File;

import app.core.ServiceLocator;

/** Where the app finds its local web files and its server. */
public final class ServiceUrls {
    public static final Files files = new Files();
    public static final Endpoints endpoints = new Endpoints();

    private ServiceUrls() {
    }

    public static final class Files {
        /** The folder of the web pages the app shows from disk, such as popups.html. */
        public File getWebRoot() {
            return new File(ServiceLocator.getInstance().appContext.getFilesDir(), "web");
        }
    }

    public static final class Endpoints {
        /** The server of the service; every service is served by the configured server. */
        public String getServiceUrl(Service service) {
            return ServiceLocator.getInstance().appContext.getString(R.string.server_path);
        }
    }
}
