package comments;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import model.ArticleAction;
import model.Attachment;
import model.CommentsThread;

/**
 * Offline posting: the comment as it will be sent, named by a new offline id (an edit keeps the
 * edited comment's ids).
 */
public final class PostCommentCallable implements Callable<ArticleAction> {
    public final CommentsRepository repository;
    public final boolean editing;
    public final ArticleAction parent;
    public final String action;
    public final CommentsThread thread;
    public final String text;
    public final List<Attachment> attachments;

    public PostCommentCallable(CommentsRepository repository, boolean editing, ArticleAction parent, String action, CommentsThread thread, String text, List<Attachment> attachments) {
        this.repository = repository;
        this.editing = editing;
        this.parent = parent;
        this.action = action;
        this.thread = thread;
        this.text = text;
        this.attachments = attachments;
    }

    @Override
    public ArticleAction call() {
        ArticleAction comment = new ArticleAction();
        if (editing) {
            comment.id = parent.id;
            comment.offlineId = parent.offlineId;
            comment.parentId = parent.parentId;
            comment.level = parent.level;
        } else {
            comment.offlineId = UUID.randomUUID().toString();
            if (parent != null) {
                comment.parentId = parent.id;
                comment.level = parent.level + 1;
            }
        }
        comment.text = text;
        comment.attachments = new ArrayList<>(attachments);
        return comment;
    }
}
