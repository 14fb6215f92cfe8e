package account;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Joins the two halves of a catalog update (kind 6): the latest issues are saved, and the
 * catalog's newspapers go on.
 */
public final class ZipFunction implements BiFunction<Object, Object, Object> {
    public final Object owner;
    public final int kind;

    public ZipFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object catalog, Object latestIssues) {
        if (kind == 18) {
            // Kind 18: the collections of an issue's pages, named from the user's collections,
            // become the article popup's collection items.
            ((app.article.ContextMenuPopup) this.owner).fillCollectionItems(((com.google.gson.JsonElement) catalog).getAsJsonArray(), (com.google.gson.JsonElement) latestIssues);
            return catalog;
        }
        ((CatalogUpdater) this.owner).saveItems((List) latestIssues);
        return catalog;
    }
}
