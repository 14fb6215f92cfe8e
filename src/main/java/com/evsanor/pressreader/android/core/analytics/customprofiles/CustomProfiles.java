package com.evsanor.pressreader.android.core.analytics.customprofiles;

/**
 * The custom analytics profiles of the active service.
 */
public final class CustomProfiles {
    /** The profiles loaded so far, by the id of the issue they were asked for. */
    public final java.util.HashMap<String, CustomProfile> profiles = new java.util.HashMap<>();

    /** The custom profile of an issue: the one loaded for it, or none. */
    public jn.o_2<CustomProfile> getProfile(app.issue.SourceType source) {
        CustomProfile profile = profiles.get(source.id);
        return new jn.o_2<CustomProfile>() {
            @Override
            protected void subscribeActual(io.reactivex.Observer<? super CustomProfile> observer) {
                (profile == null ? io.reactivex.Observable.<CustomProfile>empty() : io.reactivex.Observable.just(profile)).subscribe(observer);
            }
        };
    }
}
