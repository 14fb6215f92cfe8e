package com.evsanor.pressreader.android.core.hotzone.model;

/**
 * A sponsored hot spot: its id, title and the sponsor's industry.
 */
public class HotSpotInfo {
    public String hotspotId;
    public String title;
    public String industry;
}
