package pd;

import com.evsanor.pressreader.android.core.Service;

/**
 * Posted on the event bus when the user info of a service was read anew.
 */
public class UserInfoChangedEvent {
    public final Service service;

    public UserInfoChangedEvent(Service service) {
        this.service = service;
    }
}
