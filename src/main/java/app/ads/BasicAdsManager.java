package app.ads;

/**
 * The ads manager used when no ads SDK is configured.
 */
public final class BasicAdsManager implements AdsManager {
}
