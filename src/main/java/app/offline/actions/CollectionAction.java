/*
 * Represents an action on one collection, type 6, whose item id and only payload field are the
 * collection id. It is built either from an id, failing fast on null, or from a stored row, where
 * action_on_item supplies the id and action_data the JSON payload.
 */
package app.offline.actions;

import android.database.Cursor;

import com.google.gson.JsonParser;

import app.core.ServiceLocator;
import app.util.JsonUtils.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionAction extends OfflineAction {
    public String collectionId;

    @Override
    public final int getType() {
        return 6;
    }

    @Override
    public final String getItemId() {
        return this.collectionId;
    }

    public CollectionAction(String collectionId) {
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        this.collectionId = collectionId;
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.json.addProperty("collection_id", collectionId);
        this.payload = jsonBuilder.json;
    }

    public CollectionAction(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("service_id");
        int columnIndex2 = cursor.getColumnIndex("action_id");
        int columnIndex3 = cursor.getColumnIndex("action_on_item");
        int columnIndex4 = cursor.getColumnIndex("action_data");
        // A service_id not found by the service manager triggers a refresh; loading continues
        // regardless.
        if (ServiceLocator.getInstance().getServiceManager().findService(cursor.getLong(columnIndex)) == null) {
            ServiceLocator.getInstance().getServiceManager().refresh();
        }
        this.actionId = cursor.getLong(columnIndex2);
        String string = cursor.getString(columnIndex3);
        // A null action_on_item fails here with an exception before the payload is parsed.
        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(idxOnItem)");
        this.collectionId = string;
        this.payload = new JsonParser().parse(cursor.getString(columnIndex4)).getAsJsonObject();
    }
}
