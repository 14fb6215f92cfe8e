package login;

/** Sign-in and purchase flows report to an AuthManager.Listener how they ended. */
public final class AuthManager {

    public interface Listener {
        void onError(String message);

        void onSuccess(String result, boolean showSignIn);
    }
}
