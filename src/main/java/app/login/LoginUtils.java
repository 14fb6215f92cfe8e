package app.login;

import com.evsanor.pressreader.android.core.Service;

public final class LoginUtils {
    private LoginUtils() {
    }

    /** Whether the user is signed in to the service. */
    public static boolean isLoggedIn(Service service) {
        return service != null && service.isLoggedIn();
    }
}
