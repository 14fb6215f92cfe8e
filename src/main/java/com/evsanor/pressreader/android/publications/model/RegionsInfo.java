package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/** The regions that a publication search can be narrowed to. */
public final class RegionsInfo {
    public final List<Region> regions;

    public RegionsInfo(List<Region> regions) {
        this.regions = regions;
    }
}
