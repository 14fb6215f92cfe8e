package events;

import com.evsanor.pressreader.android.core.Service;

/** Posted when the account profile of a service has changed. */
public final class ProfileUpdatedEvent {
    public final Service service;

    public ProfileUpdatedEvent(Service service) {
        this.service = service;
    }
}
