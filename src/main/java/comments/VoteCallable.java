package comments;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

import adapters.CommentAdapter;
import app.core.ServiceLocator;
import model.ArticleAction;

/**
 * Offline vote: kept in the repository until it can be sent, and counted on the comment now. The
 * result is likes, dislikes and rating.
 */
public final class VoteCallable implements Callable<int[]> {
    public final String issueId;
    public final CommentAdapter.Item item;
    public final Service service;

    public VoteCallable(String issueId, CommentAdapter.Item item, Service service) {
        this.issueId = issueId;
        this.item = item;
        this.service = service;
    }

    @Override
    public int[] call() {
        ServiceLocator.getInstance().graph.commentsRepository.get().pendingVotes.add(new Object[]{service, issueId, item.comment.id, item.vote});
        ArticleAction comment = item.comment;
        int likes = comment.likes + (item.vote > 0 ? 1 : 0);
        int dislikes = comment.dislikes + (item.vote < 0 ? 1 : 0);
        return new int[]{likes, dislikes, comment.rating + item.vote};
    }
}
