package campaignhelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The campaigns that have a helper, by campaign id. None is registered by default.
 */
public final class CampaignHelperProvider {
    public static final Map<String, Factory> providers = new HashMap<>();

    public interface Factory {
        CampaignHelper create();
    }

    private CampaignHelperProvider() {
    }
}
