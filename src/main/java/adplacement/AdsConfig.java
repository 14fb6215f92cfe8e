package adplacement;

import java.util.ArrayList;
import java.util.List;

/** The ad placements configured for each surface. */
public class AdsConfig {
    public final List<Placement> placements = new ArrayList<>();

    /** One ad slot on a surface. */
    public static class Placement {
        public final AdSurface surface;
        public final String unitId;
        /** The block the ad follows, counted from 1. */
        public final int position;

        public Placement(AdSurface surface, String unitId, int position) {
            this.surface = surface;
            this.unitId = unitId;
            this.position = position;
        }
    }
}
