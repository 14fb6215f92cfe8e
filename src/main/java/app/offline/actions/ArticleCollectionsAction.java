/*
 * Records which collections an article belongs to, as action type 5 keyed by the article id. The
 * first constructor sorts the given collections into server ids and offline ids and stores both as
 * comma-joined strings in a JSON payload. The second rebuilds the same object from a stored row,
 * taking the article id from action_on_item and the payload from action_data.
 */
package app.offline.actions;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.JsonParser;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.core.ServiceLocator;
import app.util.JsonUtils.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Set;

public final class ArticleCollectionsAction extends OfflineAction {
    public String articleId;

    public ArticleCollectionsAction(String articleId, Set<? extends Collection> collections) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(collections, "collections");
        this.articleId = articleId;
        // Both sets are HashSets, so duplicate ids collapse and the joined order is not fixed.
        HashSet collectionIds = new HashSet();
        Set offlineCollectionIds = new HashSet();
        for (Collection collection : collections) {
            Long offlineId = collection.offlineId;
            // -1 selects the collection's own id; any other value is sent as an offline collection
            if (offlineId == null || offlineId.longValue() != -1L) {
                // A null offlineId also lands here, and String.valueOf writes it as the text null.
                offlineCollectionIds.add(String.valueOf(collection.offlineId));
            } else {
                String collectionId = collection.id;
                Intrinsics.checkNotNullExpressionValue(collectionId, "collection.id");
                collectionIds.add(collectionId);
            }
        }
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.json.addProperty("article_id", articleId);
        // Example: ids a and b with offlineId -1 plus one collection with offlineId 7 give
        // collections "a,b" (or "b,a") and offline_collections "7"; an empty set gives empty
        // strings for both keys.
        String join = TextUtils.join(",", collectionIds);
        jsonBuilder.json.addProperty("collections", join);
        join = TextUtils.join(",", offlineCollectionIds);
        jsonBuilder.json.addProperty("offline_collections", join);
        this.payload = jsonBuilder.json;
    }

    @Override
    public final int getType() {
        return 5;
    }

    @Override
    public final String getItemId() {
        return this.articleId;
    }

    public ArticleCollectionsAction(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("service_id");
        int columnIndex2 = cursor.getColumnIndex("action_id");
        int columnIndex3 = cursor.getColumnIndex("action_on_item");
        int columnIndex4 = cursor.getColumnIndex("action_data");
        // An unknown service_id makes the service manager refresh before the row is read; the row
        // is loaded either way.
        if (ServiceLocator.getInstance().getServiceManager().findService(cursor.getLong(columnIndex)) == null) {
            ServiceLocator.getInstance().getServiceManager().refresh();
        }
        this.actionId = cursor.getLong(columnIndex2);
        String string = cursor.getString(columnIndex3);
        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(idxOnItem)");
        this.articleId = string;
        // getAsJsonObject throws if action_data does not parse to a JSON object.
        this.payload = new JsonParser().parse(cursor.getString(columnIndex4)).getAsJsonObject();
    }
}
