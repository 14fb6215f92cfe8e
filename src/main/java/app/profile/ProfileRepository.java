package app.profile;

/**
 * The signed-in user's profile.
 */
public final class ProfileRepository {
}
