package app.session;

import android.content.Context;

/**
 * The user's reading session.
 */
public final class SessionManager {
    public final Context context;

    public SessionManager(Context context) {
        this.context = context;
    }
}
