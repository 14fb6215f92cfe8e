package app.account;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.model.UserInfo;
import com.google.gson.JsonElement;

import bus.EventBus;
import io.reactivex.functions.Function3;
import pd.UserInfoChangedEvent;
import storage.LocalDatabase;

/**
 * Joins the account profile, the notification settings and the social profile into one UserInfo,
 * which the service keeps, as an anonymous service keeps its social profile (ServiceResponseMapper 1).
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
        UserInfo userInfo = new UserInfo(profile.getAsJsonObject(), notificationSettings.getAsJsonObject(), socialProfile.getAsJsonObject());
        LocalDatabase.updateServiceUserInfo(service.id, userInfo.toJson());
        service.userInfo = userInfo;
        EventBus.bus.post(new UserInfoChangedEvent(service));
        return userInfo;
    }
}
