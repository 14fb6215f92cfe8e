package app.account2;

import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;

import adapters.CommentAdapter;
import io.reactivex.functions.Consumer;
import model.ArticleAction;
import model.CommentsThread;

/** Kind 15: the thread of a voted comment was read; it shows with that comment in view. */
public final class ThreadResultConsumer implements Consumer<CommentsThread> {
    public final CommentsThreadView view;
    public final ArticleAction action;
    public final int kind;

    public ThreadResultConsumer(CommentsThreadView view, ArticleAction action, int kind) {
        this.view = view;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void accept(CommentsThread thread) {
        view.progressMessage.setVisibility(android.view.View.GONE);
        view.commentsThread = thread;
        view.adapter = new CommentAdapter(thread, view.handler, view.service);
        view.focusCommentId = action != null ? action.id : null;
        view.displayThread();
    }
}
