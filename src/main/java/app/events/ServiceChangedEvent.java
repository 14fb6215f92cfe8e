package app.events;

import com.evsanor.pressreader.android.core.Service;

/**
 * Posted on the event bus when a service was registered and stored; account is the action that
 * was pending when it happened, or null.
 */
public class ServiceChangedEvent {
    public final Service service;
    public final Object account;

    public ServiceChangedEvent(Service service, Object account) {
        this.service = service;
        this.account = account;
    }
}
