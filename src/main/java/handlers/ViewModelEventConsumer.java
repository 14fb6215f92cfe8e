package handlers;

import app.publications2.SearchViewModel;
import events.CatalogEvent;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Kind 5: the catalog changed; the list drops what it read and reads its filter again. */
public final class ViewModelEventConsumer implements Consumer<CatalogEvent> {
    public final SearchViewModel viewModel;
    public final int kind;

    public ViewModelEventConsumer(SearchViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(CatalogEvent event) {
        viewModel.loader.clear();
        viewModel.disposables.add(Completable.fromAction(new ViewModelAction(viewModel, 9))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelCompletion(viewModel, 8)));
    }
}
