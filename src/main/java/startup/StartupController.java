package startup;

import com.evsanor.pressreader.android.core.Service;

/**
 * Brings up the current service at start and again when the session changes.
 */
public class StartupController {
    public Service service;
    public boolean forced;

    /** Takes the current service; force asks for a fresh load. */
    public void loadService(boolean force) {
        this.forced = force;
        this.service = android.support.v4.media.b_2.c();
    }
}
