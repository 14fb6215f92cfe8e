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
    /** The logo's image path, relative to the service's base address unless it starts with "http". */
    public String logoImageUrl;
    /** White unless the campaign names a colour, as its background defaults to black. */
    public int textColor = 0xFFFFFFFF;
    /** 40 when the gift can be opened. */
    public int status;
    public int issuesLeft;

    public static class Key {
        public String id;
    }

    public GiftCampaign() {
    }

    /**
     * Reads the campaign id (also the key's id), the gifted issue (giftItem.issueKey), the logo
     * (offer.logoImageId), the headline (offer.text), the status and the issues left (claims.remaining)
     * from the campaign's JSON.
     */
    public GiftCampaign(JsonObject json) {
        this.campaignId = json.get("campaignId").getAsString();
        this.key = new Key();
        this.key.id = this.campaignId;
        JsonObject offer = json.getAsJsonObject("offer");
        if (offer != null && offer.has("logoImageId")) {
            this.logoImageUrl = offer.get("logoImageId").getAsString();
        }
        if (offer != null && offer.has("text")) {
            this.headline = offer.get("text").getAsString();
        }
        this.status = json.has("status") ? json.get("status").getAsInt() : 0;
        this.issuesLeft = json.has("claims") ? json.getAsJsonObject("claims").get("remaining").getAsInt() : 0;
        JsonObject giftItem = json.getAsJsonObject("giftItem");
        if (giftItem != null && giftItem.has("issueKey")) {
            this.issue = new Issue();
            this.issue.id = giftItem.get("issueKey").getAsString();
        }
    }
}
