package callbacks;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

import app.publications2.PublicationsViewModel;
import io.reactivex.functions.BiConsumer;

/**
 * Kind 8: the awaited catalog update arrived (or waiting failed); the publications screen stops
 * loading and shows its idle state.
 */
public final class UpdateConsumer implements BiConsumer<Object, Throwable> {
    public final CatalogUpdater catalog;
    public final PublicationsViewModel viewModel;
    public final int kind;

    public UpdateConsumer(CatalogUpdater catalog, PublicationsViewModel viewModel, int kind) {
        this.catalog = catalog;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object event, Throwable error) {
        viewModel.loading.m(false);
        viewModel.showEmptyState();
    }
}
