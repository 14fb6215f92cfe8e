package comments;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.issue.Article;
import io.reactivex.Single;
import model.ArticleAction;
import model.Attachment;
import model.CommentsThread;

/**
 * Reads the comments of an article from the service, and keeps the comments and votes made while
 * offline until they can be sent.
 */
public class CommentsRepository {
    public final List<ArticleAction> pendingComments = new ArrayList<>();
    public final List<Object[]> pendingVotes = new ArrayList<>();

    public Single<CommentsThread> fetch(Service service, Article article) {
        ApiRequest request = new ApiRequest(service, "articlecomments/GetComments");
        request.addParameter("issueId", article.getIssueId());
        request.addParameter("articleId", article.getId());
        return request.get().map(json -> {
            CommentsThread thread = new CommentsThread();
            thread.service = service;
            thread.issueId = article.getIssueId();
            thread.articleId = article.getId();
            thread.title = article.getTitle();
            JsonObject object = json.getAsJsonObject();
            JsonArray comments = object.has("Comments") ? object.getAsJsonArray("Comments") : new JsonArray();
            for (JsonElement element : comments) {
                thread.add(parseComment(element));
            }
            thread.commentCount = object.has("TotalCount") ? object.get("TotalCount").getAsInt() : thread.size();
            return thread;
        });
    }

    /** One comment as the service writes it. */
    public static ArticleAction parseComment(JsonElement json) {
        JsonObject object = json.getAsJsonObject();
        ArticleAction comment = new ArticleAction();
        comment.id = string(object, "Id");
        comment.text = string(object, "Text");
        comment.authorName = string(object, "AuthorName");
        comment.commentKey = string(object, "CommentKey");
        comment.parentId = string(object, "ParentId");
        comment.authorId = object.has("AuthorId") ? object.get("AuthorId").getAsLong() : 0L;
        comment.level = object.has("Level") ? object.get("Level").getAsInt() : 0;
        comment.likes = object.has("Likes") ? object.get("Likes").getAsInt() : 0;
        comment.dislikes = object.has("Dislikes") ? object.get("Dislikes").getAsInt() : 0;
        comment.rating = object.has("Rating") ? object.get("Rating").getAsInt() : 0;
        if (object.has("Attachments")) {
            comment.attachments = new ArrayList<>();
            for (JsonElement attachment : object.getAsJsonArray("Attachments")) {
                comment.attachments.add(new Attachment(attachment.getAsJsonObject()));
            }
        }
        return comment;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
