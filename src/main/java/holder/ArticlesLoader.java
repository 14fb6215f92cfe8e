package holder;

import io.reactivex.functions.Consumer;

/**
 * Loads articles for a view.
 */
public final class ArticlesLoader {
    private ArticlesLoader() {
    }

    /** Receives the loaded articles. */
    public interface Listener extends Consumer<Object> {
    }
}
