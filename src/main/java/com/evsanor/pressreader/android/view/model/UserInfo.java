package com.evsanor.pressreader.android.view.model;

import com.google.gson.JsonObject;

/**
 * The signed-in reader's account details: the account profile, its notification settings and the
 * social profile (userId), as the account endpoints return them and as they are stored.
 */
public class UserInfo {
    public String firstName;
    public String lastName;
    public String email;
    public String userName;
    public String fullName;
    public String userId;
    public boolean isEmailCampaignDisabled;
    public boolean isSmsCampaignDisabled;

    public UserInfo() {
    }

    public UserInfo(String firstName, String lastName, String email, String userName,
            boolean isEmailCampaignDisabled, boolean isSmsCampaignDisabled) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.userName = userName;
        this.isEmailCampaignDisabled = isEmailCampaignDisabled;
        this.isSmsCampaignDisabled = isSmsCampaignDisabled;
    }

    /** Any of the three may be null; an anonymous reader has the social profile only. */
    public UserInfo(JsonObject profile, JsonObject notificationSettings, JsonObject socialProfile) {
        if (profile != null) {
            firstName = string(profile, "firstName");
            lastName = string(profile, "lastName");
            email = string(profile, "email");
            userName = string(profile, "userName");
        }
        if (notificationSettings != null) {
            isEmailCampaignDisabled = flag(notificationSettings, "isEmailCampaignDisabled");
            isSmsCampaignDisabled = flag(notificationSettings, "isSmsCampaignDisabled");
        }
        if (socialProfile != null) {
            userId = string(socialProfile, "profileId");
            fullName = string(socialProfile, "name");
        }
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static boolean flag(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() && json.get(key).getAsBoolean();
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("firstName", firstName);
        json.addProperty("lastName", lastName);
        json.addProperty("email", email);
        json.addProperty("userName", userName);
        json.addProperty("isEmailCampaignDisabled", isEmailCampaignDisabled);
        json.addProperty("isSmsCampaignDisabled", isSmsCampaignDisabled);
        return json;
    }
}
