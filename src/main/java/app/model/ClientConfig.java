package app.model;

/**
 * The service's client configuration (v1/clientconfig) as the app uses it.
 */
public class ClientConfig {
    public int pageViewDebounceTimeout;
    public String imageServerUrl;
    public String radioUrl;
    public String serviceKey;
}
