package app.model;

import com.google.gson.JsonObject;

/**
 * The signed-in user's profile: names, email and the country code of the social profile.
 */
public class UserProfile {
    public String firstName;
    public String lastName;
    public String email;
    public String socialId;
    public String userId;
    /** Whether the user's followers are shown to others. */
    public boolean followersVisible = true;
    /** The publications (cids) of a publisher's profile. */
    public final java.util.ArrayList<String> cids = new java.util.ArrayList<>();

    public UserProfile(JsonObject json) {
        firstName = string(json, "FirstName");
        lastName = string(json, "LastName");
        email = string(json, "Email");
        socialId = string(json, "CountryCode");
        userId = string(json, "UserId");
        if (json.has("Cids") && json.get("Cids").isJsonArray()) {
            for (com.google.gson.JsonElement cid : json.getAsJsonArray("Cids")) {
                cids.add(cid.getAsString());
            }
        }
    }

    private static String string(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }
}
