package auth;

/** A social account linked to the signed-in service: its provider and the account's name there. */
public class LinkedAccount {
    public String provider;
    public String name;

    public LinkedAccount(String provider, String name) {
        this.provider = provider;
        this.name = name;
    }
}
