package app.ads;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.ServiceLookup;
import config.AppConfiguration;

/**
 * The ads configuration: the placement units read from the JSON file fileName in the app's files.
 */
public class AdsRepository {
    public final Context context;
    public final AppConfiguration configuration;
    public final ServiceLookup serviceManager;
    public final String fileName = "ads_config.json";
    /** The units of the configuration grouped by placement, once read. */
    public Map<AdPlacement, List<PlacementUnit>> units = new LinkedHashMap<>();
    /** The ad settings received with the remote configuration, by name. */
    public final config.ParamsLoader.ParamsStore adConfigStore = new config.ParamsLoader.ParamsStore();

    public AdsRepository(Context context, AppConfiguration configuration, ServiceLookup serviceManager) {
        this.context = context;
        this.configuration = configuration;
        this.serviceManager = serviceManager;
    }

    /** The unit of this placement at this position, or null. */
    public PlacementUnit getPlacementUnit(AdPlacement placement, AdPosition position) {
        List<PlacementUnit> placementUnits = units.get(placement);
        if (placementUnits != null) {
            for (PlacementUnit unit : placementUnits) {
                if (unit.position == position) {
                    return unit;
                }
            }
        }
        return null;
    }

    /** The same as getPlacementUnit, under the names the home screens use. */
    public PlacementUnit getUnit(AdPlacement placement, AdPosition position) {
        return getPlacementUnit(placement, position);
    }

    public PlacementUnit getSlot(AdPlacement placement, AdPosition position) {
        return getPlacementUnit(placement, position);
    }

    public PlacementUnit getPlacement(AdPlacement placement, AdPosition position) {
        return getPlacementUnit(placement, position);
    }

    /** How many of these placement and position pairs have a unit. */
    @SafeVarargs
    public final int count(kotlin.Pair<AdPlacement, AdPosition>... slots) {
        int count = 0;
        for (kotlin.Pair<AdPlacement, AdPosition> slot : slots) {
            if (getPlacementUnit(slot.getFirst(), slot.getSecond()) != null) {
                count++;
            }
        }
        return count;
    }
}
