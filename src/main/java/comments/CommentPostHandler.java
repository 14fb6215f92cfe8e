/*
 * Serves the comments thread view in two roles chosen by kind. With kind 0 the value is a
 * Throwable: the progress message is hidden and its localized message is shown in a long toast.
 * With any other kind the value is text: it is shared from the view's activity, and a comment
 * content-open event carrying the thread id is sent to the analytics tracker.
 */
package comments;

import android.view.View;
import android.widget.Toast;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import app.analytics.Navigator;
import app.core.ServiceLocator;
import app.share.ArticleSharing;
import util.ContextUtils;

public final class CommentPostHandler implements nn.e {
    public final BaseCommentsThreadView view;
    public final int kind;

    public CommentPostHandler(BaseCommentsThreadView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                Throwable th = (Throwable)t;
                view.progressMessage.setVisibility(View.GONE);
                Toast.makeText(view.getContext(), th.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                break;
            default:
                // The cast depends on kind alone, so a value of the other type fails with a
                // ClassCastException.
                String subject = (String)t;
                ArticleSharing.shareText(ContextUtils.activityOf(view.getContext()), subject);
                ServiceLocator.getInstance().analyticsTracker.openContent(Navigator.ContentType.Comment, view.thread.getId());
                break;
        }
    }
}
