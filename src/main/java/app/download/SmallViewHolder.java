package app.download;

import android.view.View;

/** A small article card of the feed (type 102). */
public final class SmallViewHolder extends FlowArticleViewHolder {
    public static final int VIEW_TYPE = 102;

    public SmallViewHolder(View itemView) {
        super(itemView);
    }
}
