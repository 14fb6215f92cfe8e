package model;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The comments of one article: the issue and article they belong to, the service they were read
 * from, and the comments in display order.
 */
public class CommentsThread {
    public Service service;
    public String issueId;
    public String articleId;
    public String title;
    public int commentCount;
    public final List<ArticleAction> comments = new ArrayList<>();
    public final Map<String, ArticleAction> commentsById = new HashMap<>();

    public int size() {
        return comments.size();
    }

    public int getCount() {
        return comments.size();
    }

    public void add(ArticleAction comment) {
        comments.add(comment);
        if (comment.id != null) {
            commentsById.put(comment.id, comment);
        }
    }
}
