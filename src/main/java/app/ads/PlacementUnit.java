package app.ads;

import java.util.List;

/**
 * One ad unit of the ads configuration: its unit id, screen and position.
 */
public abstract class PlacementUnit {
    public final String unitId;
    public final AdPlacement placement;
    public final AdPosition position;

    PlacementUnit(String unitId, AdPlacement placement, AdPosition position) {
        this.unitId = unitId;
        this.placement = placement;
        this.position = position;
    }

    /** A banner slot at a fixed position of the screen. */
    public static final class AdSlot extends PlacementUnit {
        public AdSlot(String unitId, AdPlacement placement, AdPosition position) {
            super(unitId, placement, position);
        }
    }

    /** A unit shown among the items of a list, at inlinePosition. */
    public static final class Inline extends PlacementUnit {
        public final int inlinePosition;

        public Inline(String unitId, AdPlacement placement, AdPosition position, int inlinePosition) {
            super(unitId, placement, position);
            this.inlinePosition = inlinePosition;
        }
    }

    /** A full-screen unit between articles: first after, then every between, at most perSession times. */
    public static final class Interstitial extends PlacementUnit {
        public final int first;
        public final int between;
        public final int perSession;
        public final List sizes;

        public Interstitial(String unitId, AdPlacement placement, AdPosition position, int first, int between, int perSession, List sizes) {
            super(unitId, placement, position);
            this.first = first;
            this.between = between;
            this.perSession = perSession;
            this.sizes = sizes;
        }
    }
}
