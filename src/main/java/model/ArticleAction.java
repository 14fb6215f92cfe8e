package model;

/**
 * A comment on an article: id is the server's id, null until the comment was sent; offlineId
 * names it while it waits in the offline queue.
 */
public class ArticleAction {
    public String id;
    public String offlineId;
    /** The comment's text, as HTML. */
    public String text;
    public java.util.List<Attachment> attachments;
    public long authorId;
    public String authorName;
    /** The key the sharing service names the comment by. */
    public String commentKey;
    public String parentId;
    public int level;
    public int likes;
    public int dislikes;
    public int rating;
}
