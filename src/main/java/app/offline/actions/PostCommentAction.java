/*
 * Represents an action of type 3 on a post, keyed by the post id. The first constructor stores
 * article, post and issue ids in the payload; the second restores actionId, the post id from
 * action_on_item and the payload from action_data, refreshing the service manager first when
 * service_id is not found.
 */
package app.offline.actions;

import android.database.Cursor;

import com.google.gson.JsonParser;

import app.core.ServiceLocator;
import app.util.JsonUtils.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class PostCommentAction extends OfflineAction {
    public String postId;

    public PostCommentAction(String issueId, String articleId, String postId) {
        this.postId = postId;
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.json.addProperty("article_id", articleId);
        // this.postId is set just above, so the payload's post_id equals getItemId for instances
        // built here.
        jsonBuilder.json.addProperty("post_id", this.postId);
        jsonBuilder.json.addProperty("issue_id", issueId);
        this.payload = jsonBuilder.json;
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final String getItemId() {
        return this.postId;
    }

    public PostCommentAction(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("service_id");
        int columnIndex2 = cursor.getColumnIndex("action_id");
        int columnIndex3 = cursor.getColumnIndex("action_on_item");
        int columnIndex4 = cursor.getColumnIndex("action_data");
        if (ServiceLocator.getInstance().getServiceManager().findService(cursor.getLong(columnIndex)) == null) {
            ServiceLocator.getInstance().getServiceManager().refresh();
        }
        this.actionId = cursor.getLong(columnIndex2);
        String string = cursor.getString(columnIndex3);
        // A null action_on_item throws here, so a restored action never has a null postId.
        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(idxOnItem)");
        this.postId = string;
        this.payload = new JsonParser().parse(cursor.getString(columnIndex4)).getAsJsonObject();
    }
}
