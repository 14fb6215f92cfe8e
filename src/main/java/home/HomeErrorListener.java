package home;

import app.model.Resource;
import io.reactivex.functions.Consumer;
import search2.SearchRepository;

/**
 * Kind 26: the orders changed, so the home screen redraws its article rows. Kind 27: reading a
 * SearchRepository's topics failed; the cache keeps its data as an error.
 */
public final class HomeErrorListener implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public HomeErrorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 26) {
            ((galvevex.home.HomeFragment) target).refreshArticle(null);
            return;
        }
        Throwable error = (Throwable) value;
        SearchRepository repository = (SearchRepository) target;
        repository.cachedTopics = new Resource.Error<>(error.getMessage(), true, repository.cachedTopics.getData(), false);
    }
}
