package auth;

import androidx.fragment.app.Fragment;

/**
 * The sign-in page; its request says where the sign-in started.
 */
public class AuthFragment extends Fragment {
    public AuthRequest authRequest;

    /** A sign-in request and its source. */
    public static class AuthRequest {
        public final String source;

        public AuthRequest(String source) {
            this.source = source;
        }
    }
}
