package vk;

import hotspot.HotSpotHelper;

/**
 * Gives the dependency graph the hot spot controller that hot spot screens load from.
 */
public final class HotSpotLoader extends repository.IssueRepository {
    public final HotSpotHelper hotSpotHelper;

    public HotSpotLoader(HotSpotHelper hotSpotHelper) {
        this.hotSpotHelper = hotSpotHelper;
    }
}
