package app.catalog3;

import app.model.SubscriptionInfo;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Kind 0 loads the bundles of the service's subscription status; any other kind the hosts the
 * page thumbnails come from ("get-thumbnail-urls").
 */
public final class BundleFetcher implements Callable {
    public final Service service;
    public final int kind;

    public BundleFetcher(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 0: {
                SubscriptionInfo info = SubscriptionStatusLoader.loadStatus(service);
                return info != null ? info.bundles : new ArrayList<>();
            }
            default: {
                List<String> urls = new ArrayList<>();
                ServiceRequest request = new ServiceRequest("get-thumbnail-urls", false);
                request.responseElement.getChild("url").setEndTextElementListener(urls::add);
                request.sendWithDefaultTimeouts(service, null);
                // A reply without hosts counts as a failure, so the default hosts are used.
                if (urls.isEmpty()) {
                    throw new java.io.IOException("No thumbnail hosts");
                }
                return urls;
            }
        }
    }
}
