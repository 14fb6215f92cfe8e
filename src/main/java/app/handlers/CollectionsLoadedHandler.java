package app.handlers;

import com.google.gson.JsonElement;

import app.article.ContextMenuPopup;
import io.reactivex.functions.Consumer;

/** Kind 25: the popup keeps the user's collections, read from the cache while offline. */
public final class CollectionsLoadedHandler implements Consumer<JsonElement> {
    public final Object target;
    public final int kind;

    public CollectionsLoadedHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(JsonElement collections) {
        ((ContextMenuPopup) target).settingsJson = collections;
    }
}
