package state;

import com.evsanor.pressreader.android.core.Service;

/** A sign-in flow; its callback gets whether authorization succeeded and for which service. */
public final class AuthorizationFlow {
    public interface Callback {
        void onAuthorizationResult(boolean success, Service service);
    }
}
