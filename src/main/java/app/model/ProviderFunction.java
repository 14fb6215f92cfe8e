package app.model;

import java.util.List;

import app.feed.AccessProvider;
import io.reactivex.functions.Function;

/**
 * Map step of a list provider's loads; kind picks what it does. Kind 11: items fetched before the
 * loaded ones are put in front of the provider's data and passed on.
 */
public final class ProviderFunction implements Function<Object, Object> {
    public final AccessProvider provider;
    public final int kind;

    public ProviderFunction(AccessProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        List items = (List) value;
        provider.mLoadedData.addAll(0, items);
        return items;
    }
}
