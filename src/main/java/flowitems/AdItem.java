package flowitems;

import app.ads.PlacementUnit;

/** A feed row that shows the ad of one slot. */
public class AdItem {
    public final PlacementUnit.AdSlot slot;

    public AdItem(PlacementUnit.AdSlot slot) {
        this.slot = slot;
    }
}
