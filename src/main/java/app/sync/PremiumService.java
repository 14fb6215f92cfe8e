package app.sync;

/**
 * The premium service that premiumProvider gives.
 */
public final class PremiumService {
}
