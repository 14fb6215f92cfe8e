package app.download;

import android.view.View;

/** A compact article card with an image (type 104). */
public final class CompactImageViewHolder extends FlowArticleViewHolder {
    public static final int VIEW_TYPE = 104;

    public CompactImageViewHolder(View itemView) {
        super(itemView);
    }
}
