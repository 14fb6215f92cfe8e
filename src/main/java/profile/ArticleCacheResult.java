package profile;

import java.util.ArrayList;

import app.model.UserProfile;

/** The profile of an article's source, with the publications (cids) whose access opens its articles. */
public class ArticleCacheResult {
    public final UserProfile profile;
    public final ArrayList<String> cids;

    public ArticleCacheResult(UserProfile profile) {
        this.profile = profile;
        this.cids = profile.cids;
    }
}
