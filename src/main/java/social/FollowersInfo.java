package social;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A user's followers: whether they are shown and how many there are.
 */
public class FollowersInfo {
    public boolean visible = true;
    public int count;

    /** Reads the UserFollowers object; a missing one gives no followers, shown. */
    public static FollowersInfo fromJson(JsonElement json) {
        FollowersInfo info = new FollowersInfo();
        if (json != null && json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("IsVisible")) {
                info.visible = object.get("IsVisible").getAsBoolean();
            }
            if (object.has("TotalCount")) {
                info.count = object.get("TotalCount").getAsInt();
            }
        }
        return info;
    }
}
