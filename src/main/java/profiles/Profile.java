package profiles;

/** A user profile, known by its id. */
public final class Profile {
    public final String id;

    public Profile(String id) {
        this.id = id;
    }
}
