package app.slots;

import app.ads.AdsManager;

/**
 * One of the two ads-manager slots of the provider pair that every component graph shares.
 */
public final class Slot implements AdsManager {
}
