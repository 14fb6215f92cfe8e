package social;

import app.model.UserProfile;
import app.social.SocialProfile;

/**
 * A social profile known by its id only, as a feed asks for it; the user comes with the reply.
 */
public class SocialProfileRequest extends SocialProfile {
    public SocialProfileRequest(String id, UserProfile user) {
        this.id = id;
        this.user = user;
    }
}
