package app.feed;

import android.content.Context;

/**
 * Where a feed's results go besides the screen; with autoSync the feed keeps them in step with
 * the service by itself.
 */
public final class ResultRouter {
    public final Context context;
    public boolean autoSync;

    public ResultRouter(Context context) {
        this.context = context;
    }
}
