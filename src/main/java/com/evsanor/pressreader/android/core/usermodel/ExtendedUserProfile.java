package com.evsanor.pressreader.android.core.usermodel;

import app.model.UserProfile;

import com.google.gson.JsonObject;

/**
 * A user profile with the social settings: a private profile hides its followers.
 */
public class ExtendedUserProfile extends UserProfile {
    public final boolean isPrivate;

    public ExtendedUserProfile(JsonObject json) {
        super(json);
        this.isPrivate = json.has("IsPrivate") && json.get("IsPrivate").getAsBoolean();
    }
}
