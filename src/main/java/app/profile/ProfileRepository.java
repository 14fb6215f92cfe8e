package app.profile;

import android.util.SparseArray;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import app.model.UserProfile;

/**
 * The signed-in user's profile.
 */
public final class ProfileRepository {
    private final Map<String, UserProfile> profiles = new HashMap<>();

    /**
     * The service account's profile; the one read before unless refresh is set. A silent request
     * shows no error to the user.
     */
    public jn.u_2<UserProfile> fetchProfile(Service service, boolean refresh, boolean silent) {
        UserProfile cached = profiles.get(service.getName());
        if (!refresh && cached != null) {
            return jn.u_2.s(cached);
        }
        RestRequest request = new RestRequest(service, "v1/accounts/current/profile");
        request.silent = silent;
        return request.get().t((JsonElement json) -> {
            UserProfile profile = new UserProfile(json.getAsJsonObject());
            profiles.put(service.getName(), profile);
            return profile;
        });
    }

    /** The same profile, keyed by the service's id (the trial check combines it so). */
    public jn.u_2<SparseArray<UserProfile>> getProfile(Service service, boolean refresh, boolean silent) {
        return fetchProfile(service, refresh, silent).t(profile -> {
            SparseArray<UserProfile> profiles = new SparseArray<>();
            profiles.put((int) service.id, profile);
            return profiles;
        });
    }
}
