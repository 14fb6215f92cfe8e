package socialprofiles;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

import profile.ProgressDialogCallback;

/** Reads the follow state of a social profile (social/profiles/{id}/full). */
public final class ProfileResponseParser implements Function<JsonElement, ProgressDialogCallback> {
    public static final ProfileResponseParser INSTANCE = new ProfileResponseParser();

    @Override
    public ProgressDialogCallback apply(JsonElement json) {
        JsonObject object = json.getAsJsonObject();
        ProgressDialogCallback profile = new ProgressDialogCallback();
        profile.isCurrentUser = object.has("IsCurrentUser") && object.get("IsCurrentUser").getAsBoolean();
        profile.isBlocked = object.has("IsBlocked") && object.get("IsBlocked").getAsBoolean();
        profile.isFollowing = object.has("IsFollowing") && object.get("IsFollowing").getAsBoolean();
        return profile;
    }
}
