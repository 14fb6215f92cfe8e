package services;

import app.settings.RemoteSettings;

import java.util.HashMap;
import java.util.List;

/**
 * The URLs of one backend service as the "get-base-urls" reply lists them (a service element with
 * its url children), by the service's name. REGISTRY holds the services the app uses.
 */
public class ServiceUrls extends RemoteSettings {
    public static final HashMap<String, ServiceUrls> REGISTRY = new HashMap<>();
    public static final ServiceUrls BASE_URL_SERVICE = new BaseUrlService();

    static {
        REGISTRY.put(BASE_URL_SERVICE.name, BASE_URL_SERVICE);
    }

    public final String name;
    public String version = "";
    public final List<String> urls = entries;

    public ServiceUrls(String name) {
        this.name = name;
    }

    /**
     * The first URL listed, or null when there is none.
     */
    public String getUrl() {
        synchronized (urls) {
            return urls.isEmpty() ? null : urls.get(0);
        }
    }

    /**
     * The service that gives the base URL of the app's REST requests.
     */
    public static class BaseUrlService extends ServiceUrls {
        public BaseUrlService() {
            super("BaseUrlService");
        }
    }
}
