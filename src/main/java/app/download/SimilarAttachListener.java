package app.download;

import android.view.View;

import app.banner.BannerManager;

/** Keeps a SimilarArticleViewHolder's title view known to BannerManager only while it is on screen. */
public final class SimilarAttachListener implements View.OnAttachStateChangeListener {
    public final SimilarArticleViewHolder holder;

    public SimilarAttachListener(SimilarArticleViewHolder holder) {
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
