package featured;

import io.reactivex.functions.Consumer;

import app.catalog2.PublicationsSearchFragment;
import app.model.Resource;

/**
 * Receives a publication lookup's error for the search page. Kind 1 shows it as an error that
 * can be retried.
 */
public final class SearchErrorConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public SearchErrorConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        PublicationsSearchFragment fragment = (PublicationsSearchFragment) target;
        fragment.itemsLiveData.l(new Resource.Error<>(String.valueOf(error.getMessage()), true));
    }
}
