package access;

import com.evsanor.pressreader.android.core.Service;

/** Whether the user may write on a service: only when signed in to it. */
public final class AccessUtils {
    private AccessUtils() {
    }

    public static boolean hasAccess(Service service) {
        return service != null && service.isAuthenticated();
    }
}
