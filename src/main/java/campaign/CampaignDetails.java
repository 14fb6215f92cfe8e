package campaign;

import campaigns.GiftCampaign;

/**
 * A gift campaign as its details page shows it.
 */
public class CampaignDetails {
    public final GiftCampaign campaign;

    public CampaignDetails(GiftCampaign campaign) {
        this.campaign = campaign;
    }
}
