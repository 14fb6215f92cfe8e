package app.session;

import com.evsanor.pressreader.android.core.Service;

import pd.ServiceAuthorizedEvent;

/** Posted on the event bus when the account profile of a service should be shown again: the service is signed in. */
public final class ProfileEvent extends ServiceAuthorizedEvent {
    public ProfileEvent(Service service) {
        super(service);
    }
}
