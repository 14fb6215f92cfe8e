package handlers;

import app.model.OrderHelper;
import app.publications2.PublicationViewModel;
import io.reactivex.functions.Consumer;

/** Kind 2: an ordered issue of this publication is still being prepared; the screen shows progress. */
public final class SearchHandler implements Consumer<OrderHelper.PendingIssue> {
    public final PublicationViewModel viewModel;
    public final int kind;

    public SearchHandler(PublicationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(OrderHelper.PendingIssue issue) {
        if (issue.cid != null && issue.cid.equals(viewModel.cid)) {
            viewModel.isInProgress.setValue(true);
        }
    }
}
