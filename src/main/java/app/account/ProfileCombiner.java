package app.account;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.model.UserInfo;
import com.google.gson.JsonElement;

import io.reactivex.functions.Function3;

/**
 * Joins the account profile, the notification settings and the social profile into one UserInfo.
 */
public final class ProfileCombiner implements Function3<JsonElement, JsonElement, JsonElement, UserInfo> {
    public final Service service;
    public final int kind;

    public ProfileCombiner(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public UserInfo apply(JsonElement profile, JsonElement notificationSettings, JsonElement socialProfile) {
        return new UserInfo(profile.getAsJsonObject(), notificationSettings.getAsJsonObject(), socialProfile.getAsJsonObject());
    }
}
