package app.accounts;

/** The main activity, which knows the account the user works with. */
public interface ActivityHolder {
    Object getActiveAccount();
}
