package bf;

import com.google.gson.JsonElement;

/**
 * The social data of a profile: its numbers as the server sends them, and whether the user follows it.
 */
public class SocialInfo {
    public final JsonElement json;
    public boolean isFollowing;

    public SocialInfo(JsonElement json) {
        this.json = json;
    }
}
