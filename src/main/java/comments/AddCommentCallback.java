/*
 * Pairs an add-comment view with a public int state field as a CommentsRequest listener and
 * defines no behaviour of its own.
 */
package comments;

import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;

import commentsapi.CommentsRequest;

public final class AddCommentCallback implements CommentsRequest.Listener {

    public int state;
    public final AddCommentView view;

    public AddCommentCallback(AddCommentView view) {
        this.view = view;
    }
}
