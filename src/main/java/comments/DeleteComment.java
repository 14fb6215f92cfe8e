package comments;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import app.catalog3.ServiceRequest;
import model.ArticleAction;

/**
 * Deletes one of the user's comments through the service's XML API (the path used when the REST
 * API is off); answers like the REST call, with ok true once the service accepted it.
 */
public final class DeleteComment implements Callable<JsonElement> {
    public final ArticleAction comment;
    public final Service service;
    public final String issueId;
    public final String articleId;

    public DeleteComment(ArticleAction comment, Service service, String issueId, String articleId) {
        this.comment = comment;
        this.service = service;
        this.issueId = issueId;
        this.articleId = articleId;
    }

    @Override
    public JsonElement call() throws Exception {
        ServiceRequest request = new ServiceRequest("delete-comment", false);
        request.extraAuthXml = "<issue-id>" + TextUtils.htmlEncode(issueId) + "</issue-id>"
                + "<article-id>" + TextUtils.htmlEncode(articleId) + "</article-id>"
                + "<comment-id>" + TextUtils.htmlEncode(comment.id) + "</comment-id>";
        request.sendWithDefaultTimeouts(service, null);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", true);
        return answer;
    }
}
