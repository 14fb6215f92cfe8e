package util;

import app.core.ServiceLocator;
import model.CommentsThread;

/**
 * Whether the reader may open and post replies in a comments thread: comments must be on and the
 * thread's account signed in.
 */
public final class CommentChecks {
    private CommentChecks() {
    }

    public static boolean isAllowed(CommentsThread thread) {
        return ServiceLocator.getInstance().getAppConfiguration().social.commentsEnabled
                && thread.service != null && thread.service.isSignedIn();
    }
}
