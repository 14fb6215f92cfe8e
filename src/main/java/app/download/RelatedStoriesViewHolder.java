/*
 * A flow-article holder that adds a row of related stories under the article. The row is bound
 * from the article's related list at the banner width. While the feed scrolls, it gives both the
 * media view and the story cards a parallax shift.
 */
package app.download;

import android.view.View;

import app.article.ListMode;

import banner.ArticleBannerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.views.RelatedStoriesView;

import items.PreviewSingleItem;

import app.account.HomeFeedListener;

import payload.ItemPayload;

public final class RelatedStoriesViewHolder extends FlowArticleViewHolder {
    public static final int VIEW_TYPE;
    public RelatedStoriesView relatedStories;

    static {
        VIEW_TYPE = 0;
    }

    public RelatedStoriesViewHolder(View view) {
        super(view);
        this.relatedStories = (RelatedStoriesView) view.findViewById(R.id.related_stories);
    }

    /**
     * The media view moves by a fifth of the scroll and, as elsewhere, its offset only shrinks,
     * with -1 meaning unset. The cards get a base shift: zero when the scroll is 0 or less,
     * otherwise the container width / 2.5 plus the scroll divided by 4 for two cards or by 3 for
     * any other count.
     */
    @Override
    public final void onScroll(int i) {
        if (this.mediaView != null) {
            int i2 = i / 5;
            int i3 = this.translationOffset;
            if (i3 == -1 || i3 > i2) {
                this.translationOffset = i2;
                applyOffset(i2);
            }
        }
        RelatedStoriesView relatedStoriesView = this.relatedStories;
        int i6;
        if (i > 0) {
            int halfWidth = (int) (relatedStoriesView.container.getWidth() / 2.5);
            // Example: a container 1000 wide with three cards and a scroll of 300 gives a base
            // shift of 400 + 100 = 500.
            i6 = i / (relatedStoriesView.container.getChildCount() == 2 ? 4 : 3) + halfWidth;
        } else {
            i6 = 0;
        }
        int min = Math.min(relatedStoriesView.container.getChildCount(), 3);
        int i4 = 0;
        while (i4 < relatedStoriesView.container.getChildCount()) {
            int step = (int) (30 * app.device.DeviceUtils.density);
            // Each card's offset is the base shift minus step times min, where min starts at the
            // card count capped at 3 and drops by one per card. At density 2 (step 60), a base of
            // 500 and three cards, the offsets are 320, 380 and 440.
            int i8 = i6 - step * min;
            // Only children that are already shifted keep a positive offset
            if (i8 <= 0 || !(relatedStoriesView.container.getChildAt(i4).getTranslationX() > 0.0f)) {
                i8 = 0;
            }
            relatedStoriesView.container.getChildAt(i4).setTranslationX(i8);
            i4++;
            min--;
        }
    }

    @Override
    public final void bind(Service service, PreviewSingleItem previewSingleItem, HomeFeedListener homeFeedListener, ItemPayload itemPayload, ArticleBannerView articleBannerView, ListMode listMode) {
        super.bind(service, previewSingleItem, homeFeedListener, itemPayload, articleBannerView, listMode);
        // findViewById returns null when the layout has no related-stories view; in that case only
        // the base binding runs.
        if (this.relatedStories != null) {
            this.relatedStories.setStories(previewSingleItem.article.relatedArticles, articleBannerView.width, new RelatedStoriesListener(homeFeedListener));
        }
    }
}
