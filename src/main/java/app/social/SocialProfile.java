package app.social;

import app.model.UserProfile;

import java.util.List;

/**
 * A user's social profile: the user, whether the followers are shown, and the publications the
 * user owns (their cids).
 */
public class SocialProfile {
    /** The profile's id, as it was asked for with. */
    public String id;
    public UserProfile user;
    public List<String> ownedPublications;
}
