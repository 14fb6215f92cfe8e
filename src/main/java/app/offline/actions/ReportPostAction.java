/*
 * Reports a post with an integer report value as action type 2, keyed by post id. The payload
 * holds article id, post id and report; a stored row restores the post id from action_on_item and
 * the payload from action_data, refreshing the service manager first for an unknown service_id.
 */
package app.offline.actions;

import android.database.Cursor;

import com.google.gson.JsonParser;

import app.core.ServiceLocator;
import app.util.JsonUtils;
import app.util.JsonUtils.JsonBuilder;

public final class ReportPostAction extends OfflineAction {
    public String postId;

    public ReportPostAction(String articleId, String postId, int report) {
        this.postId = postId;
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.json.addProperty("article_id", articleId);
        jsonBuilder.json.addProperty("post_id", this.postId);
        // report is stored as a JSON number, exactly as given.
        jsonBuilder.json.addProperty("report", Integer.valueOf(report));
        this.payload = jsonBuilder.json;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final String getItemId() {
        return this.postId;
    }

    public ReportPostAction(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("service_id");
        int columnIndex2 = cursor.getColumnIndex("action_id");
        int columnIndex3 = cursor.getColumnIndex("action_on_item");
        int columnIndex4 = cursor.getColumnIndex("action_data");
        if (ServiceLocator.getInstance().getServiceManager().findService(cursor.getLong(columnIndex)) == null) {
            ServiceLocator.getInstance().getServiceManager().refresh();
        }
        this.actionId = cursor.getLong(columnIndex2);
        // No null check is applied, so a null action_on_item yields a null postId and getItemId
        // then returns null.
        this.postId = cursor.getString(columnIndex3);
        this.payload = new JsonParser().parse(cursor.getString(columnIndex4)).getAsJsonObject();
        JsonUtils.getString(this.payload, "article_id", "");
    }
}
