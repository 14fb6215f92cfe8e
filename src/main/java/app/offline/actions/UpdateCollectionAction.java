/*
 * Changes an existing collection's title and public flag as action type 7. The collection id is
 * kept in the collectionId field and reported through getItemId, while the payload carries title
 * and is_public. A stored row restores the id from action_on_item and the payload from
 * action_data.
 */
package app.offline.actions;

import android.database.Cursor;

import com.google.gson.JsonParser;

import app.core.ServiceLocator;
import app.util.JsonUtils.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCollectionAction extends OfflineAction {
    public String collectionId;

    @Override
    public final int getType() {
        return 7;
    }

    @Override
    public final String getItemId() {
        return this.collectionId;
    }

    public UpdateCollectionAction(String collectionId, String title, boolean isPublic) {
        // A null collectionId throws here before any payload is built.
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        this.collectionId = collectionId;
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.json.addProperty("title", title);
        jsonBuilder.json.addProperty("is_public", Boolean.valueOf(isPublic));
        this.payload = jsonBuilder.json;
    }

    public UpdateCollectionAction(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("service_id");
        int columnIndex2 = cursor.getColumnIndex("action_id");
        int columnIndex3 = cursor.getColumnIndex("action_on_item");
        int columnIndex4 = cursor.getColumnIndex("action_data");
        // An unknown service_id triggers a service refresh; the row is read either way.
        if (ServiceLocator.getInstance().getServiceManager().findService(cursor.getLong(columnIndex)) == null) {
            ServiceLocator.getInstance().getServiceManager().refresh();
        }
        this.actionId = cursor.getLong(columnIndex2);
        String string = cursor.getString(columnIndex3);
        // action_on_item must be non-null here, since the payload holds no collection id to fall
        // back on.
        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(idxOnItem)");
        this.collectionId = string;
        this.payload = new JsonParser().parse(cursor.getString(columnIndex4)).getAsJsonObject();
    }
}
