package handlers;

import android.os.Message;

import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import io.reactivex.functions.Consumer;
import model.ArticleAction;
import model.CommentsThread;

/**
 * Kind 5: a comment was posted from an AddCommentView; it goes into the thread and the view goes
 * back to the list. Kind 6: a comment could not be shared; the thread view shows the error.
 */
public final class CallbackDispatcher implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 5: {
                AddCommentView view = (AddCommentView) target;
                ArticleAction comment = (ArticleAction) value;
                CommentsThread thread = view.commentsThread;
                if (view.editing) {
                    int index = thread.comments.indexOf(view.parentComment);
                    if (index >= 0) {
                        thread.comments.set(index, comment);
                    }
                } else {
                    int index = view.parentComment != null ? thread.comments.indexOf(view.parentComment) : -1;
                    thread.comments.add(index + 1 > 0 ? index + 1 : thread.comments.size(), comment);
                    thread.commentCount++;
                }
                if (comment.id != null) {
                    thread.commentsById.put(comment.id, comment);
                }
                view.clearForNewComment(null);
                view.messageHandler.sendEmptyMessage(200005);
                view.messageHandler.sendEmptyMessage(200001);
                return;
            }
            default: {
                BaseCommentsThreadView view = (BaseCommentsThreadView) target;
                view.dismissProgressDialog();
                view.handler.sendMessage(Message.obtain(view.handler, 500001, value));
            }
        }
    }
}
