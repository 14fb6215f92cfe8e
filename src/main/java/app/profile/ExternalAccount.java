package app.profile;

/**
 * An account of the reader in an outside system, linked to the profile.
 */
public class ExternalAccount {
    public String id;
    public String name;

    public String getId() {
        return id;
    }
}
