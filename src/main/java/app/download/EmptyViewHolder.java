/*
 * A flow-article view holder that adds nothing beyond its base class and a zero view-type
 * constant.
 */
package app.download;

import android.view.View;

public final class EmptyViewHolder extends FlowArticleViewHolder {
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public EmptyViewHolder(View view) {
        super(view);
    }
}
