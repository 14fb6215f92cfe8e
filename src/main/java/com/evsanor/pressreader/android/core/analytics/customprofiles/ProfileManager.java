package com.evsanor.pressreader.android.core.analytics.customprofiles;

import java.util.HashMap;
import java.util.Map;

/** Loads custom analytics profiles and keeps the loaded ones in profileStore. */
public class ProfileManager {
    public final Map<String, Integer> profileStore = new HashMap<>();

    /** Loads the profile with the given id and version and records it in the store. */
    public jn.Single<String> loadProfile(String id, int version, Map<String, Integer> store) {
        store.put(id, version);
        return jn.u_2.s(id);
    }

    /** The custom profiles loaded so far, by id. */
    public static final class ProfileCache {
        public final Map<String, CustomProfile> profiles = new HashMap<>();

        public void put(String id, CustomProfile profile) {
            profiles.put(id, profile);
        }
    }
}
