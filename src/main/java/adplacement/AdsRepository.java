package adplacement;

import android.content.Context;

import config.AppConfiguration;

import java.util.ArrayList;
import java.util.List;

/** Gives the configured ad placements of a surface. */
public class AdsRepository {
    public final Context context;
    public final AppConfiguration configuration;
    public final AdsConfig config;

    public AdsRepository(Context context, AppConfiguration configuration, AdsConfig config) {
        this.context = context;
        this.configuration = configuration;
        this.config = config;
    }

    public List<AdsConfig.Placement> getPlacements(AdSurface surface) {
        List<AdsConfig.Placement> result = new ArrayList<>();
        for (AdsConfig.Placement placement : config.placements) {
            if (placement.surface == surface) {
                result.add(placement);
            }
        }
        return result;
    }
}
