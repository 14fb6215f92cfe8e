package app.combiners;

import com.google.gson.JsonElement;

import app.article.ContextMenuPopup;
import io.reactivex.functions.BiFunction;

/**
 * Kind 13: joins the collections an article is in with the user's collections, which name them,
 * into the popup's collection items.
 */
public final class CollectionsZipper implements BiFunction<JsonElement, JsonElement, JsonElement> {
    public final Object target;
    public final int kind;

    public CollectionsZipper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public JsonElement apply(JsonElement articleCollections, JsonElement collections) {
        ContextMenuPopup popup = (ContextMenuPopup) target;
        popup.settingsJson = collections;
        popup.fillCollectionItems(articleCollections.getAsJsonArray(), collections);
        return articleCollections;
    }
}
