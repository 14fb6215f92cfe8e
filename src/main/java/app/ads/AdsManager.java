package app.ads;

/**
 * An ads manager; ProviderSwitch picks one of the pair by the configuration.
 */
public interface AdsManager {
}
