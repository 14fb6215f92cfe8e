package app.modules;

import hotspot.HotSpotHelper;

/**
 * Module that holds the hot spot helper.
 */
public final class HotSpotModule {
    public HotSpotHelper hotSpotHelper;
}
