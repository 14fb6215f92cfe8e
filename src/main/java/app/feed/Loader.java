package app.feed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The articles of a library issue's layout, in layout order, without translation.
 */
public final class Loader implements Callable<Object> {
    public final LibraryProvider provider;
    public final int kind;

    public Loader(LibraryProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new ArrayList<>(provider.layout.articles.values());
    }
}
