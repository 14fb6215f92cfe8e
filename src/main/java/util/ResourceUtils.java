package util;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdPlacement;
import app.ads.AdPosition;
import kotlin.Pair;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The home feed's ad slots: the top one, and the inline one unless the feed is compact. */
    public static List<Pair<AdPlacement, AdPosition>> createPlacements(boolean compact) {
        List<Pair<AdPlacement, AdPosition>> placements = new ArrayList<>();
        placements.add(new Pair<>(AdPlacement.HOME, AdPosition.TOP));
        if (!compact) {
            placements.add(new Pair<>(AdPlacement.HOME, AdPosition.INLINE));
        }
        return placements;
    }
}
