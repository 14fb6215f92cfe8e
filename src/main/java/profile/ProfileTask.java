package profile;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** A task on the user's order profile: the profile JSON whose "items" array it changes. */
public final class ProfileTask {
    public final Profile profile;

    public ProfileTask(Profile profile) {
        this.profile = profile;
    }

    /** The order profile as the server sends it. */
    public static final class Profile {
        public final JsonObject json;

        public Profile(JsonObject json) {
            this.json = json;
        }

        public void setItems(JsonArray items) {
            json.add("items", items);
        }
    }
}
