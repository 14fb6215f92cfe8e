package app.download;

import android.view.View;

import banner.ArticleBannerView;

/** A compact article card (type 103); sizeInfo, when given, is the list's size. */
public final class CompactViewHolder extends FlowArticleViewHolder {
    public static final int VIEW_TYPE = 103;
    public final ArticleBannerView sizeInfo;

    public CompactViewHolder(View itemView, ArticleBannerView sizeInfo) {
        super(itemView);
        this.sizeInfo = sizeInfo;
    }
}
