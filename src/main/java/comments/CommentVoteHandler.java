/*
 * Tied to one comment item of the thread view. With kind 0 it receives vote counts, copies them
 * onto that comment and redraws its item. With any other kind it receives a JSON reply; when the
 * reply's ok field is true, it removes the comment, lowers the count and refreshes the whole view.
 * Both paths dismiss the progress dialog first.
 */
package comments;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import java.util.Objects;

import adapters.CommentAdapter;
import model.ArticleAction;
import model.CommentsThread;

public final class CommentVoteHandler implements nn.e {
    public final BaseCommentsThreadView view;
    public final CommentAdapter.Item request;
    public final int kind;

    public CommentVoteHandler(BaseCommentsThreadView view, CommentAdapter.Item request, int kind) {
        this.view = view;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void accept(Object t1) {
        switch (kind) {
            case 0:
                // The array is read in the order likes, dislikes, rating and needs at least three
                // entries. Example: {5, 1, 4} sets likes 5, dislikes 1 and rating 4.
                int[] votes = (int[]) t1;
                view.dismissProgressDialog();
                ArticleAction mComment = request.comment;
                Objects.requireNonNull(mComment);
                mComment.likes = votes[0];
                mComment.dislikes = votes[1];
                mComment.rating = votes[2];
                view.notifyCommentChanged(request);
                break;
            default:
                JsonElement jsonElement = (JsonElement) t1;

                view.dismissProgressDialog();
                // A null reply, or one whose ok field is false, leaves the thread unchanged.
                if (jsonElement != null &&
                        jsonElement.getAsJsonObject().get("ok").getAsBoolean()) {
                    CommentsThread mCommentsThread = view.commentsThread;
                    ArticleAction c = request.comment;
                    // The comment leaves both the list and the id map so the two stay consistent.
                    // The count then drops by one and is copied to view.thread, so both report the
                    // same number, for example 12 becoming 11.
                    mCommentsThread.comments.remove(c);
                    mCommentsThread.commentsById.remove(c.id);
                    mCommentsThread.commentCount--;
                    view.thread.commentCount = view.commentsThread.commentCount;
                    view.refreshAll();
                }
        }
    }
}
