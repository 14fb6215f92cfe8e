/*
 * Handles errors for the add-comment view, and the kind fixed at construction picks the reaction.
 * Both kinds log the Throwable. Kind 0 then hides the upload progress. Any other kind sends two
 * messages to the view's message handler, the second carrying the Throwable.
 */
package comments;

import android.os.Message;
import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;

import java.util.Objects;

import logging.ErrorLogger;

/**
 * A callback class for calling the view on exception.
 */
public final class CommentErrorHandler implements nn.e {

    /*
     * the view
     */
    public final AddCommentView view;
    public final int kind;

    public CommentErrorHandler(AddCommentView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void accept(Object t) {
        // Every kind other than 0 takes the default branch, so kinds 1 and 7 behave the same.
        switch (kind) {
            case 0:
                Throwable th = (Throwable)t;
                Objects.requireNonNull(view);
                ErrorLogger.log(th);
                view.uploadProgress.setVisibility(View.GONE);
                break;
            default:
                th = (Throwable)t;
                Objects.requireNonNull(view);
                ErrorLogger.log(th);
                // Both messages are queued at the current time, so the handler receives the empty
                // one before the one carrying the error.
                view.messageHandler.sendEmptyMessage(200005);
                Message message = new Message();
                message.what = 500001;
                message.obj = th;
                view.messageHandler.sendMessage(message);
                break;
        }
    }
}
