/*
 * Records an integer vote on a post within an issue as action type 1, keyed by the post id. The
 * payload holds issue id, post id and vote; a stored row restores actionId, the post id from
 * action_on_item and the payload from action_data.
 */
package app.offline.actions;

import android.database.Cursor;

import com.google.gson.JsonParser;

import app.core.ServiceLocator;
import app.util.JsonUtils;
import app.util.JsonUtils.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class VoteIssueAction extends OfflineAction {
    public String postId;

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final String getItemId() {
        return this.postId;
    }

    public VoteIssueAction(String issueId, String postId, int vote) {
        // postId is not null-checked here, while the restoring constructor throws on a null
        // action_on_item.
        this.postId = postId;
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.json.addProperty("issue_id", issueId);
        jsonBuilder.json.addProperty("post_id", this.postId);
        jsonBuilder.json.addProperty("vote", Integer.valueOf(vote));
        this.payload = jsonBuilder.json;
    }

    public VoteIssueAction(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("service_id");
        int columnIndex2 = cursor.getColumnIndex("action_id");
        int columnIndex3 = cursor.getColumnIndex("action_on_item");
        int columnIndex4 = cursor.getColumnIndex("action_data");
        // An unknown service_id makes the service manager refresh before the row is read.
        if (ServiceLocator.getInstance().getServiceManager().findService(cursor.getLong(columnIndex)) == null) {
            ServiceLocator.getInstance().getServiceManager().refresh();
        }
        this.actionId = cursor.getLong(columnIndex2);
        String string = cursor.getString(columnIndex3);
        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(idxOnItem)");
        this.postId = string;
        this.payload = new JsonParser().parse(cursor.getString(columnIndex4)).getAsJsonObject();
        JsonUtils.getString(this.payload, "issue_id", "");
    }
}
