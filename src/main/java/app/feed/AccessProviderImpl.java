package app.feed;

import com.evsanor.pressreader.android.core.Service;

/**
 * The feed of a service without a publication feed: it loads no articles of its own.
 */
public final class AccessProviderImpl extends AccessProvider {
    public AccessProviderImpl(Service service) {
        super(service);
    }
}
