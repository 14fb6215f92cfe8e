package app.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import app.issue.Article;
import app.issue.ImageUrlBuilder;
import banner.ArticleBannerView;
import items.PreviewSingleItem;
import payload.ItemPayload;

/**
 * A card with one article of the feed: its title, summary and image. The media view (the image
 * container) moves sideways with scrolling through applyOffset. Subclasses change how the card is
 * laid out by overriding the five-argument bind and the is* answers.
 */
public class FlowArticleViewHolder extends ArticleHolderBase<PreviewSingleItem> {
    public static final Companion companion = new Companion();

    public final TextView titleView;
    public final TextView bodyView;
    public final View imageContainer;
    public final View textContainer;
    public final View backgroundView;
    public View mediaView;
    public Service service;
    public Article article;

    public FlowArticleViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.title);
        this.bodyView = itemView.findViewById(R.id.body);
        this.imageContainer = itemView.findViewById(R.id.image_container);
        this.textContainer = itemView.findViewById(R.id.text_container);
        this.backgroundView = itemView.findViewById(R.id.background);
        this.mediaView = imageContainer;
    }

    @Override
    public void bind(Service service, PreviewSingleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        this.service = service;
        bind(item, listener, payload, articlePreviewLayoutManager, mode);
    }

    public void bind(PreviewSingleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView layoutManager, ListMode mode) {
        this.article = item.article;
        ArticlePreviewBinder.bindPreview(listener, itemView, item.article);
        if (bodyView != null) {
            bindTextView(bodyView, item.article);
        }
    }

    /** Shows the article's summary in view. */
    public void bindTextView(TextView view, Article article) {
        view.setText(article.getSummary(true) != null ? article.getSummary(true).text : null);
    }

    /** The layout parameters of the image at position; null keeps the layout's own. */
    public ViewGroup.LayoutParams getImageLayoutParams(int position, ImageUrlBuilder bestImage) {
        return null;
    }

    public boolean isSelectable() {
        return true;
    }

    public boolean isExpandable() {
        return true;
    }

    public boolean isShareable() {
        return true;
    }

    /** Moves the media view by offset pixels. */
    public void applyOffset(int offset) {
        if (mediaView != null) {
            mediaView.setTranslationX(offset);
        }
    }

    public static final class Companion {
    }

    /** The bounds a view had in one layout pass, with the ones it had before. */
    public static final class LayoutBounds {
        public final int left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom;

        public LayoutBounds() {
            this(0, 0, 0, 0, 0, 0, 0, 0);
        }

        public LayoutBounds(int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.oldLeft = oldLeft;
            this.oldTop = oldTop;
            this.oldRight = oldRight;
            this.oldBottom = oldBottom;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof LayoutBounds)) {
                return false;
            }
            LayoutBounds b = (LayoutBounds) other;
            return left == b.left && top == b.top && right == b.right && bottom == b.bottom
                    && oldLeft == b.oldLeft && oldTop == b.oldTop && oldRight == b.oldRight && oldBottom == b.oldBottom;
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(new int[]{left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
        }
    }
}
