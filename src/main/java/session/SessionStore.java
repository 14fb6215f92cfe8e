package session;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept for the current reading session only; reset starts a new session.
 */
public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    public final Map<String, Object> values = new HashMap<>();

    private SessionStore() {
    }

    public void reset() {
        values.clear();
    }
}
