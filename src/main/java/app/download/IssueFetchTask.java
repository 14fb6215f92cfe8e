package app.download;

import android.view.View;

import items.PreviewSingleItem;
import kotlin.jvm.internal.Ref;

/**
 * Follows the layout of a SimilarArticleViewHolder's summary: when its bounds change, the summary gets
 * the lines of five that the title leaves, and the row's views are laid out again.
 */
public final class IssueFetchTask implements View.OnLayoutChangeListener {
    public final Ref.ObjectRef<FlowArticleViewHolder.LayoutBounds> bounds;
    public final SimilarArticleViewHolder holder;
    public final PreviewSingleItem item;

    public IssueFetchTask(Ref.ObjectRef<FlowArticleViewHolder.LayoutBounds> bounds, SimilarArticleViewHolder holder, PreviewSingleItem item) {
        this.bounds = bounds;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        FlowArticleViewHolder.LayoutBounds current = new FlowArticleViewHolder.LayoutBounds(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        if (current.equals(bounds.element)) {
            return;
        }
        bounds.element = current;
        if (holder.bodyView != null) {
            holder.bodyView.setMaxLines(Math.max(0, 5 - holder.titleView.getLineCount()));
            holder.bindTextView(holder.bodyView, item.article);
        }
        holder.titleView.post(new ViewRefreshRunnable(holder.titleView, holder.bodyView, holder.imageContainer, holder.textContainer));
    }
}
