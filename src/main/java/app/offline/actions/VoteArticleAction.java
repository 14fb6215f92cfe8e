/*
 * Records an integer vote on an article as action type 0, keyed by article id. Both the article id
 * and the vote go into the payload; a stored row restores the id from action_on_item and the
 * payload from action_data, and getVote then reads the vote back from that payload.
 */
package app.offline.actions;

import android.database.Cursor;

import com.google.gson.JsonParser;

import app.core.ServiceLocator;
import app.util.JsonUtils.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class VoteArticleAction extends OfflineAction {
    public String articleId;

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final String getItemId() {
        return this.articleId;
    }

    public VoteArticleAction(String articleId, int vote) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.articleId = articleId;
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.json.addProperty("article_id", articleId);
        jsonBuilder.json.addProperty("vote", Integer.valueOf(vote));
        this.payload = jsonBuilder.json;
    }

    /**
     * Reads vote from the payload, so it works the same for new and restored actions; a payload
     * without vote makes get return null and this call throw.
     */
    public final int getVote() {
        return this.payload.get("vote").getAsInt();
    }

    public VoteArticleAction(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("service_id");
        int columnIndex2 = cursor.getColumnIndex("action_id");
        int columnIndex3 = cursor.getColumnIndex("action_on_item");
        int columnIndex4 = cursor.getColumnIndex("action_data");
        if (ServiceLocator.getInstance().getServiceManager().findService(cursor.getLong(columnIndex)) == null) {
            ServiceLocator.getInstance().getServiceManager().refresh();
        }
        this.actionId = cursor.getLong(columnIndex2);
        String string = cursor.getString(columnIndex3);
        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(idxOnItem)");
        this.articleId = string;
        this.payload = new JsonParser().parse(cursor.getString(columnIndex4)).getAsJsonObject();
    }
}
