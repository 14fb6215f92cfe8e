/*
 * With kind 0, a CommentEvent makes the thread view switch to the service manager's current
 * service and reload its comments. Any other kind shows the Throwable's message in a long toast.
 */
package comments;

import android.widget.Toast;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import events.CommentEvent;
import app.core.ServiceLocator;

import java.util.Objects;

/**
 * A callback that reloads the comments with the current service, or shows an error.
 */
public final class CommentServiceHandler implements nn.e {

    public final BaseCommentsThreadView view;
    public final int kind;

    public CommentServiceHandler(BaseCommentsThreadView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                CommentEvent cd = (CommentEvent)t;
                Objects.requireNonNull(view);
                // The service is stored on the view and then copied to commentsThread, so the
                // thread and the reload use the same service; commentsThread must already be set
                // here.
                Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();

                view.service = service;

                view.commentsThread.service = view.service;

                // The event's contents are never read; the reload reuses the view's current thread
                // and focus comment id.
                view.load(view.service, view.thread, view.focusCommentId);
                break;
            default:
                Throwable th = (Throwable)t;
                Toast.makeText(view.getContext(), th.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
