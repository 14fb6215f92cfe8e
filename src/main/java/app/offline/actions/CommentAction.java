/*
 * Carries a comment on an article as action type 4, keyed by article id. The first constructor
 * writes method, issue, article, subject and text into the payload, then adds a parent reference
 * and attachment ids when given. The second rebuilds from a stored row whose item id comes back
 * from the payload's article_id instead of a separate column.
 */
package app.offline.actions;

import android.database.Cursor;

import com.google.gson.JsonParser;

import model.ArticleAction;
import model.Attachment;
import app.core.ServiceLocator;
import app.util.JsonUtils;
import app.util.JsonUtils.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CommentAction extends OfflineAction {
    public String articleId;

    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final String getItemId() {
        return this.articleId;
    }

    public CommentAction(String method, String issueId, ArticleAction parentComment, String articleId, String subject, String text, ArrayList<Attachment> attachments) {
        this.articleId = articleId;
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.json.addProperty("method", method);
        jsonBuilder.json.addProperty("issue_id", issueId);
        jsonBuilder.json.addProperty("article_id", articleId);
        jsonBuilder.json.addProperty("subject", subject);
        jsonBuilder.json.addProperty("text", text);
        this.payload = jsonBuilder.json;
        // A parent with a server id is linked by parent_comment_id; one whose id is null is linked
        // by its offlineId under offline_parent_comment_id. Without a parent neither key is
        // written.
        if (parentComment != null) {
            String parentId = parentComment.id;
            if (parentId != null) {
                this.payload.addProperty("parent_comment_id", parentId);
            } else {
                this.payload.addProperty("offline_parent_comment_id", parentComment.offlineId);
            }
        }
        // Each attachment id is folded into one string stored under attachments; a null or empty
        // list leaves the key out.
        if (attachments != null && attachments.size() > 0) {
            Iterator it = attachments.iterator();
            String fileIds = "";
            while (it.hasNext()) {
                fileIds = androidx.recyclerview.widget.g_2.g(fileIds, "&fileIds=").append(((Attachment) it.next()).id).toString();
            }
            this.payload.addProperty("attachments", fileIds);
        }
    }

    /**
     * Reads article_id from the payload rather than the field, so it reflects whatever was stored
     * in action_data.
     */
    public final String getArticleId() {
        return JsonUtils.getString(this.payload, "article_id", "");
    }

    public CommentAction(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("service_id");
        int columnIndex2 = cursor.getColumnIndex("action_id");
        int columnIndex3 = cursor.getColumnIndex("action_data");
        if (ServiceLocator.getInstance().getServiceManager().findService(cursor.getLong(columnIndex)) == null) {
            ServiceLocator.getInstance().getServiceManager().refresh();
        }
        this.actionId = cursor.getLong(columnIndex2);
        this.payload = new JsonParser().parse(cursor.getString(columnIndex3)).getAsJsonObject();
        String articleId = getArticleId();
        Intrinsics.checkNotNull(articleId);
        this.articleId = articleId;
    }
}
