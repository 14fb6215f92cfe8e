package android.support.v4.media;

import com.evsanor.pressreader.android.core.Service;

/** The session's current service. */
public final class SessionHelper {
    private SessionHelper() {
    }

    public static Service currentService() {
        return b_2.c();
    }
}
