/*
 * Asks for a new collection with a title and a public flag, as action type 8. Having no collection
 * id yet, every instance reports the same fixed item id, and a stored row restores only actionId
 * and payload.
 */
package app.offline.actions;

import android.database.Cursor;

import com.google.gson.JsonParser;

import app.core.ServiceLocator;
import app.util.JsonUtils.JsonBuilder;

public final class CreateCollectionAction extends OfflineAction {
    @Override
    public final int getType() {
        return 8;
    }

    @Override
    public final String getItemId() {
        return "/pressreader/offline/create_collection";
    }

    public CreateCollectionAction(String title, boolean isPublic) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.json.addProperty("title", title);
        // is_public is stored as a JSON boolean, so a row parsed back keeps it as true or false.
        jsonBuilder.json.addProperty("is_public", Boolean.valueOf(isPublic));
        this.payload = jsonBuilder.json;
    }

    public CreateCollectionAction(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("service_id");
        int columnIndex2 = cursor.getColumnIndex("action_id");
        int columnIndex3 = cursor.getColumnIndex("action_data");
        // An unknown service_id triggers a service refresh first.
        if (ServiceLocator.getInstance().getServiceManager().findService(cursor.getLong(columnIndex)) == null) {
            ServiceLocator.getInstance().getServiceManager().refresh();
        }
        this.actionId = cursor.getLong(columnIndex2);
        this.payload = new JsonParser().parse(cursor.getString(columnIndex3)).getAsJsonObject();
    }
}
