/*
 * Builds REST calls for the signed-in account: reading the profile and changing the email,
 * notification settings and password. Each update method makes a RestRequest for one path under
 * v1/accounts/current, writes a JSON body and returns the put() result, either wrapped in sn.k_2
 * or passed through jn.b_2.o. getProfile is the only reader, and it takes one of two paths
 * depending on whether the service is anonymous. No state is kept between calls.
 */
package app.catalog3;

import app.account.ProfileCombiner;
import app.catalog.ServiceResponseMapper;
import app.util.JsonUtils;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.view.model.UserInfo;

public final class AccountRequests {
    public static jn.u_2<UserInfo> getProfile(Service service) {
        jn.u_2 user;

        // Anonymous services never reach the account endpoints. Only the current social profile is
        // fetched, and it is mapped through ServiceResponseMapper built with 1.
        if (service.isAnonymous()) {
            user = SocialProfiles.currentProfile().t(new ServiceResponseMapper(service, 1));
        } else {
            // Combines the profile, the notification settings and the social profile
            user = jn.u_2.J(
                    new pn.a_2.b_2<>(new ProfileCombiner(service, 6)),
                    new RestRequest(service, "v1/accounts/current/profile").get(),
                    new RestRequest(service, "v1/accounts/current/notificationsettings").get(),
                    SocialProfiles.currentProfile()
            );
        }

        return user;
    }

    public static jn.b_2 updateEmail(Service service, UserInfo userInfo) {
        RestRequest request = new RestRequest(service, "v1/accounts/current/email");
        JsonUtils.JsonBuilder builder = new JsonUtils.JsonBuilder();
        // Only the email field of userInfo is sent, and every other field is ignored.
        builder.json.addProperty("email", userInfo.email);
        request.setBody(builder.json);
        return new sn.k_2<>(request.put());
    }

    public static jn.b_2 updateNotificationSettings(Service service, Boolean isEmailCampaignDisabled, Boolean isSmsCampaignDisabled) {
        RestRequest request = new RestRequest(service, "v1/accounts/current/notificationsettings");
        // The four empty strings only fill UserInfo's text fields so that toJson() can build the
        // body. Only the two campaign flags carry data. Both Boolean arguments are unboxed, so a
        // null throws NullPointerException.
        UserInfo userInfo = new UserInfo("", "", "", "", isEmailCampaignDisabled.booleanValue(), isSmsCampaignDisabled.booleanValue());

        request.setBody(userInfo.toJson());
        return new sn.k_2<>(request.put());
    }

    /** Turns one notification setting, named as the server names it, on or off. */
    public static jn.b_2 updateNotificationSettings(Service service, String settingName, boolean enabled) {
        RestRequest request = new RestRequest(service, "v1/accounts/current/notificationsettings");
        // The body holds a single property, so settingName "x" with enabled false sends
        // {"x":false}.
        JsonObject json = new JsonObject();
        json.addProperty(settingName, enabled);
        request.body = json.toString();
        return jn.b_2.o(request.put());
    }

    public static jn.b_2 changePassword(Service service, String oldPassword, String newPassword) {
        JsonObject json = new JsonObject();

        // A null old password leaves currentPassword out of the body, but an empty string is still
        // sent.
        if (oldPassword != null) {
            json.addProperty("currentPassword", oldPassword);
        }
        // TextUtils.isEmpty drops both null and empty new passwords. If both checks fail, the body
        // sent is {}.
        if (!TextUtils.isEmpty(newPassword)) {
            json.addProperty("newPassword", newPassword);
        }

        RestRequest request = new RestRequest(service, "v1/accounts/current/password");
        request.body = json.toString();
        return jn.b_2.o(request.put());
    }
}
