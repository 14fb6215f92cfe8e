package app.session;

import com.evsanor.pressreader.android.core.Service;

/** Posted on the event bus when the account profile of a service should be shown again. */
public final class ProfileEvent {
    public final Service service;

    public ProfileEvent(Service service) {
        this.service = service;
    }
}
