package app.download;

import android.view.View;

import app.banner.BannerManager;

/** Keeps an ArticlePreviewViewHolder's body view known to BannerManager only while it is on screen. */
public final class ArticleAttachListener implements View.OnAttachStateChangeListener {
    public final ArticlePreviewViewHolder holder;

    public ArticleAttachListener(ArticlePreviewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        BannerManager.attach(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        BannerManager.detach(view);
    }
}
