/*
 * Holds two AdsManager instances; ProviderSwitch.selectProvider returns one of them.
 */
package app.core;

import app.ads.AdsManager;

public final class ProviderPair {
    public final AdsManager first;
    public final AdsManager second;

    public ProviderPair(AdsManager first, AdsManager second) {
        this.first = first;
        this.second = second;
    }
}
