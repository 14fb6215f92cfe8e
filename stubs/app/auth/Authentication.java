// Stands in for the app's sign-in service (signing in with an auth key from a web sign-in page).
// No sign-in backend is served here: signIn signs nobody in.
package app.auth;

import android.app.Activity;

public class Authentication {

    public Session forActivity(Activity activity) {
        return new Session();
    }

    /** Sign-in for one activity. */
    public static class Session {
        public void signIn(String authKey, String source) {
        }
    }
}
