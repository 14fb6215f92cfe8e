package campaigns;

import com.google.gson.JsonObject;

import issue.Issue;

/**
 * A campaign that gives the user an issue.
 */
public class GiftCampaign {
    public String campaignId;
    public Issue issue;
    /** The campaign's key; its id picks the campaign helper. */
    public Key key;
    public String headline;
    public String description;
    /** Colours as "#RRGGBB" strings; empty for the defaults. */
    public String backgroundColor;
    public String buttonColor;
    public String backgroundImageUrl;
    public int textColor;
    /** 40 when the gift can be opened. */
    public int status;
    public int issuesLeft;

    public static class Key {
        public String id;
    }

    public GiftCampaign() {
    }

    /**
     * Reads the campaign id and the gifted issue (giftItem.issueKey) from the campaign's JSON.
     */
    public GiftCampaign(JsonObject json) {
        this.campaignId = json.get("campaignId").getAsString();
        JsonObject giftItem = json.getAsJsonObject("giftItem");
        if (giftItem != null && giftItem.has("issueKey")) {
            this.issue = new Issue();
            this.issue.id = giftItem.get("issueKey").getAsString();
        }
    }
}
