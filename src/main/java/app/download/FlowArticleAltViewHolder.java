package app.download;

import android.view.View;

/** The feed's article card of type 106: the flow-article layout, bound like FlowArticleViewHolder. */
public final class FlowArticleAltViewHolder extends FlowArticleViewHolder {
    public static final int VIEW_TYPE = 106;

    public FlowArticleAltViewHolder(View itemView) {
        super(itemView);
    }
}
