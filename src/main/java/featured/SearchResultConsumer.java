package featured;

import io.reactivex.functions.Consumer;

import app.catalog2.PublicationsSearchFragment;
import app.model.Resource;

/**
 * Receives a publication lookup's result for the search page. Kind 1 shows it as the loaded
 * search result.
 */
public final class SearchResultConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public SearchResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        PublicationsSearchFragment fragment = (PublicationsSearchFragment) target;
        fragment.itemsLiveData.l(new Resource.Loaded(result, false));
    }
}
