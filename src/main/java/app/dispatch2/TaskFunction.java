package app.dispatch2;

import app.social.SocialProfile;

/**
 * Gives a fetched social profile the profile id it was asked for with.
 */
public final class TaskFunction implements io.reactivex.functions.Function<Object, Object> {
    public final String profileId;
    public final int kind;

    public TaskFunction(String profileId, int kind) {
        this.profileId = profileId;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        SocialProfile profile = (SocialProfile) value;
        profile.id = profileId;
        return profile;
    }
}
