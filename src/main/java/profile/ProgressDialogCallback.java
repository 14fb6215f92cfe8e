package profile;

/** How the user stands to the author of an article: self, blocked, followed. */
public class ProgressDialogCallback {
    public boolean isCurrentUser;
    public boolean isBlocked;
    public boolean isFollowing;
}
