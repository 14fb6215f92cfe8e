package app.library;

import java.util.ArrayList;
import java.util.List;

import app.feed.AccessProvider;
import io.reactivex.functions.Function;

/**
 * Map step of a list provider's loads; kind 1 passes on the fetched items, or, with all set, every
 * item the provider holds now.
 */
public final class ItemsFunction implements Function<Object, Object> {
    public final AccessProvider provider;
    public final boolean all;
    public final int kind;

    public ItemsFunction(AccessProvider provider, boolean all, int kind) {
        this.provider = provider;
        this.all = all;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        return all ? new ArrayList<>(provider.getLoadedData()) : (List) value;
    }
}
