package messages;

import com.evsanor.pressreader.android.core.Service;

/** Posted when an issue of a service changed. */
public final class IssueEvent {
    public final Service service;

    public IssueEvent(Service service) {
        this.service = service;
    }
}
