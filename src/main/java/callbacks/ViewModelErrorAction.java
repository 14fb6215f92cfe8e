package callbacks;

import com.evsanor.pressreader.android.publications.model.FavoriteStatus;

import app.catalog.Newspaper;
import app.publications2.PublicationViewModel;
import io.reactivex.functions.Consumer;

/**
 * Handles a failed view model request for a newspaper, chosen by kind. Kind 1: the favorite
 * request of the publication screen failed, so the flag is switched back and the old status
 * posted.
 */
public final class ViewModelErrorAction implements Consumer<Throwable> {
    public final Object viewModel;
    public final Newspaper newspaper;
    public final int kind;

    public ViewModelErrorAction(Object viewModel, Newspaper newspaper, int kind) {
        this.viewModel = viewModel;
        this.newspaper = newspaper;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        PublicationViewModel model = (PublicationViewModel) viewModel;
        newspaper.favorite = !newspaper.favorite;
        model.favoriteStatus.postValue(new FavoriteStatus(newspaper.favorite, newspaper.id != null ? newspaper.id : "", false));
        model.statusMessage.postValue(error.getMessage() != null ? error.getMessage() : "");
    }
}
