package comments;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

import app.catalog3.ServiceRequest;

/**
 * Reports a comment as abuse through the service's XML API (the path used when the REST API is
 * off); reason is the index of the reason the user picked.
 */
public final class CommentReport implements Callable<Object> {
    public final String articleId;
    public final String commentId;
    public final int reason;
    public final Service service;

    public CommentReport(String articleId, String commentId, int reason, Service service) {
        this.articleId = articleId;
        this.commentId = commentId;
        this.reason = reason;
        this.service = service;
    }

    @Override
    public Object call() throws Exception {
        ServiceRequest request = new ServiceRequest("report-comment", false);
        request.extraAuthXml = "<article-id>" + TextUtils.htmlEncode(articleId) + "</article-id>"
                + "<comment-id>" + TextUtils.htmlEncode(commentId) + "</comment-id>"
                + "<reason>" + reason + "</reason>";
        request.sendWithDefaultTimeouts(service, null);
        return Boolean.TRUE;
    }
}
