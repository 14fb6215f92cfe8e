package campaignhelper;

/**
 * Extra behaviour of one gift campaign's page, made for the campaign id by CampaignHelperProvider;
 * released with the page's view.
 */
public interface CampaignHelper {
    void release();
}
