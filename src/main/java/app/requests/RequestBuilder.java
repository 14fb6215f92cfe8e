package app.requests;

import com.evsanor.pressreader.android.core.Service;

/** A request being put together: the service it goes to and whether the user is subscribed there. */
public class RequestBuilder {
    public Service service;
    public boolean subscribed;
}
