package app.publications2;

import androidx.lifecycle.Observer;

import com.evsanor.pressreader.android.core.Service;

import kotlin.jvm.internal.Ref;

/**
 * Watches the publication screen's service: when it changes, the order state and the favourite
 * and subscription state are built again for the new service.
 */
public final class IssueObserver implements Observer<Service> {
    public final Ref.ObjectRef<Service> previous;
    public final String cid;
    public final PublicationViewModel viewModel;

    public IssueObserver(Ref.ObjectRef previous, String cid, PublicationViewModel viewModel) {
        this.previous = previous;
        this.cid = cid;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Service service) {
        if (service != null && service != previous.element) {
            previous.element = service;
            viewModel.prepareRequest(cid);
            viewModel.updateFavoriteState();
            viewModel.loadFavorites();
        }
    }
}
