package eventhandlers;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import connectivity.ConnectionEvent;
import io.reactivex.functions.Consumer;

/** Kind 7: a comments thread that could not load loads once the network is back. */
public final class ConnectionHandler implements Consumer<ConnectionEvent> {
    public final Object target;
    public final int kind;

    public ConnectionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(ConnectionEvent event) {
        BaseCommentsThreadView view = (BaseCommentsThreadView) target;
        if (event.connected && view.commentsThread == null && view.thread != null) {
            view.load(view.service, view.thread, view.focusCommentId);
        }
    }
}
