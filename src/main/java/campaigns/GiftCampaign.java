package campaigns;

import issue.Issue;

/**
 * A campaign that gives the user an issue.
 */
public class GiftCampaign {
    public String campaignId;
    public Issue issue;
}
