package loyalty;

import app.model.Reachability;
import config.AppConfiguration;
import hotspot.HotSpotHelper;

/**
 * Runs the loyalty program where the hot spots and the network allow it.
 */
public final class LoyaltyService {
    public final Reachability reachability;
    public final HotSpotHelper hotSpotHelper;
    public final AppConfiguration appConfiguration;
    public final LoyaltyProgram loyaltyProgram;

    public LoyaltyService(Reachability reachability, HotSpotHelper hotSpotHelper, AppConfiguration appConfiguration, LoyaltyProgram loyaltyProgram) {
        this.reachability = reachability;
        this.hotSpotHelper = hotSpotHelper;
        this.appConfiguration = appConfiguration;
        this.loyaltyProgram = loyaltyProgram;
    }
}
