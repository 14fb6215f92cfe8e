package campaigns;

import androidx.lifecycle.ViewModel;

import app.model.Resource;
import app.model.ResourceManager;
import campaign.CampaignDetails;

/**
 * Holds the details of one gift campaign for its page.
 */
public class CampaignViewModel extends ViewModel {
    public final ResourceManager resources;
    public final androidx.lifecycle.g0_2<Resource<CampaignDetails>> campaignDetails = new androidx.lifecycle.g0_2<>();

    public CampaignViewModel(ResourceManager resources) {
        this.resources = resources;
    }
}
