/*
 * Extra request parameters with a single entry: socialProfileId taken from the given provider's
 * profile.
 */
package app.feed;

import java.util.HashMap;

public final class SocialProfileParams extends HashMap<String, String> {
    public SocialProfileParams(SocialProfileProvider provider) {
        put("socialProfileId", provider.socialProfile.id);
    }
}
