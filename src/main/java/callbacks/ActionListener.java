package callbacks;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.List;

import app.model.Resource;
import subscriptions.BundleSubscriptionManager;

/**
 * Error handler of a bundle details load (kind 2): the manager's bundles fail, keeping the data
 * they had before the load.
 */
public final class ActionListener implements nn.e {
    public final BundleSubscriptionManager manager;
    public final Resource<List<Bundle>> previous;
    public final int kind;

    public ActionListener(BundleSubscriptionManager manager, Resource<List<Bundle>> previous, int kind) {
        this.manager = manager;
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        this.manager.bundlesLoading = false;
        String message = ((Throwable) obj).getMessage();
        this.manager.bundlesState.c(new Resource.Error<>(message == null ? "" : message, true,
                this.previous == null ? null : this.previous.getData(), false));
    }
}
