package app.profile;

/** The signed-in user's profile changed. */
public class ProfileUpdate {
    public final String userId;

    public ProfileUpdate(String userId) {
        this.userId = userId;
    }
}
