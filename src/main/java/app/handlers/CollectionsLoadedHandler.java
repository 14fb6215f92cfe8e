package app.handlers;

import com.google.gson.JsonElement;

import app.dispatch.TaskDispatcher;
import io.reactivex.functions.Consumer;

/**
 * Kind 25: the popup keeps the user's collections, read from the cache while offline, as TaskDispatcher's kind 25
 * takes them (the settings and the collection items named from them).
 */
public final class CollectionsLoadedHandler implements Consumer<JsonElement> {
    public final Object target;
    public final int kind;

    public CollectionsLoadedHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(JsonElement collections) {
        new TaskDispatcher(target, kind).accept(collections);
    }
}
