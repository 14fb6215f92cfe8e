package app.ads;

import android.content.Context;

import java.util.List;
import java.util.Map;

import account.ResultRouter;
import app.account2.DispatchCallable;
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
    /** The units of the configuration grouped by placement, as read into the store. */
    public final config.ParamsLoader.ParamsStore adConfigStore = new config.ParamsLoader.ParamsStore();
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<AdPlacement, List<PlacementUnit>> units = (Map) adConfigStore.values;

    public AdsRepository(Context context, AppConfiguration configuration, ServiceLookup serviceManager) {
        this.context = context;
        this.configuration = configuration;
        this.serviceManager = serviceManager;
        load();
    }

    /** Reads the configuration file off the main thread into the store. */
    public void load() {
        new xn.n_2<>(new DispatchCallable(this, 2)).E(go.a_2.c).subscribe((nn.e) new ResultRouter(this, 4));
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
