package app.publications2;

import io.reactivex.functions.Consumer;

/** Kind 0: the user's bundles changed, so whether the publication can be read may have changed too. */
public final class SearchStateObserver implements Consumer<Object> {
    public final PublicationViewModel viewModel;
    public final int kind;

    public SearchStateObserver(PublicationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object state) {
        viewModel.isSubscribed.setValue(!viewModel.isEmptyFilter());
    }
}
