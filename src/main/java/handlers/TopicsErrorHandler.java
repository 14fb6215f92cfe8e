package handlers;

import app.model.Resource;
import app.publications2.SearchViewModel2;
import io.reactivex.functions.Consumer;

/** Kind 21: loading topics failed; the topics keep what they had, as an error that can be retried. */
public final class TopicsErrorHandler implements Consumer<Throwable> {
    public final SearchViewModel2 viewModel;
    public final int kind;

    public TopicsErrorHandler(SearchViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Resource current = viewModel.topics.d();
        viewModel.topics.l(new Resource.Error(error.getMessage(), true, current != null ? current.getData() : null, false));
    }
}
