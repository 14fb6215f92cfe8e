package comments;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import model.ArticleAction;
import model.Attachment;
import model.CommentsThread;

/** Offline posting: the comment waits in the repository until it can be sent. */
public final class PostCommentMapper implements Function<ArticleAction, SingleSource<ArticleAction>> {
    public final CommentsRepository repository;
    public final boolean editing;
    public final ArticleAction parent;
    public final String text;
    public final List<Attachment> attachments;
    public final CommentsThread thread;

    public PostCommentMapper(CommentsRepository repository, boolean editing, ArticleAction parent, String text, List<Attachment> attachments, CommentsThread thread) {
        this.repository = repository;
        this.editing = editing;
        this.parent = parent;
        this.text = text;
        this.attachments = attachments;
        this.thread = thread;
    }

    @Override
    public SingleSource<ArticleAction> apply(ArticleAction comment) {
        repository.pendingComments.add(comment);
        return Single.just(comment);
    }
}
