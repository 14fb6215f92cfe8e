package app.navigation;

/**
 * A fragment that opened the authorization dialog with request code 2002 and is told when it
 * ends.
 */
public interface AccountResultListener {
    void onAccountResult();
}
