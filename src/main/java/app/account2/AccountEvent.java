package app.account2;

/**
 * A one-time event from AccountViewModel that the authorization screen carries out.
 */
public interface AccountEvent {
    void handle(AuthorizationFragment fragment);
}
