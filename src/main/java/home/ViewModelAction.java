package home;

import app.catalog.Newspaper;
import app.publications2.PublicationViewModel;
import io.reactivex.functions.Action;

/**
 * Runs when a view model's request for a newspaper completes, chosen by kind. Kind 16: the
 * favorite request of the publication screen went through, so its favorite flag follows the
 * newspaper.
 */
public final class ViewModelAction implements Action {
    public final Object viewModel;
    public final Newspaper newspaper;
    public final int kind;

    public ViewModelAction(Object viewModel, Newspaper newspaper, int kind) {
        this.viewModel = viewModel;
        this.newspaper = newspaper;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PublicationViewModel) viewModel).isFavorite.postValue(newspaper.favorite);
    }
}
