package app.sync;

/**
 * The premium service that premiumProvider gives.
 */
public final class PremiumService {
    /** The server settings the premium requests go with. */
    public final network.ServiceConfig config;

    public PremiumService(network.ServiceConfig config) {
        this.config = config;
    }
}
