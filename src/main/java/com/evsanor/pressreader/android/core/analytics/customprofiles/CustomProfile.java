package com.evsanor.pressreader.android.core.analytics.customprofiles;

/** A custom analytics profile: its id and version. */
public class CustomProfile {
    public String id;
    public int version;

    /** Reads a profile from the server's JSON ("Id", "Version"). */
    public static final class Parser {
        private Parser() {
        }

        public static CustomProfile fromJson(com.google.gson.JsonElement json) {
            com.google.gson.JsonObject object = json.getAsJsonObject();
            CustomProfile profile = new CustomProfile();
            profile.id = object.get("Id").getAsString();
            profile.version = object.has("Version") ? object.get("Version").getAsInt() : 0;
            return profile;
        }
    }
}
