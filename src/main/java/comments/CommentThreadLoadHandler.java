/*
 * Handles the result of loading a comments thread into the thread view. With kind 0 it receives
 * the loaded CommentsThread, hides the progress message and stores the thread. It then builds a
 * new CommentAdapter from the thread with the view's handler and service, and displays it. Kinds 1
 * and above log the Throwable and dismiss the progress dialog, with the same steps in both
 * branches.
 */
package comments;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import java.util.Objects;

import adapters.CommentAdapter;
import model.CommentsThread;
import logging.ErrorLogger;

public final class CommentThreadLoadHandler implements nn.e {
    public final BaseCommentsThreadView view;
    public final int kind;

    public CommentThreadLoadHandler(BaseCommentsThreadView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                CommentsThread thread = (CommentsThread)t;
                view.progressMessage.setVisibility(View.GONE);
                view.commentsThread = thread;
                // The adapter is assigned before displayThread is called, using whichever service
                // the view holds at this moment.
                view.adapter = new CommentAdapter(view.commentsThread, view.handler, view.service);
                view.displayThread();
                break;
            case 1:
                Throwable th = (Throwable)t;
                Objects.requireNonNull(view);
                ErrorLogger.log(th);
                view.dismissProgressDialog();
                break;
            default:
                th = (Throwable)t;
                Objects.requireNonNull(view);
                ErrorLogger.log(th);
                view.dismissProgressDialog();
        }
    }
}
