package app.download;

import app.account.HomeFeedListener;
import app.pageset.PageSet;
import banner.ArticleBannerView;
import io.reactivex.functions.Consumer;
import logging.Log2;

/**
 * A bookmarked page set could not be fetched: the holder shows what the bookmark itself holds,
 * with its pages marked as not available.
 */
public final class PageSetErrorConsumer implements Consumer<Throwable> {
    public final BookmarkPageSetViewHolder holder;
    public final PageSet pageSet;
    public final HomeFeedListener listener;
    public final ArticleBannerView layoutManager;

    public PageSetErrorConsumer(BookmarkPageSetViewHolder holder, PageSet pageSet, HomeFeedListener listener, ArticleBannerView layoutManager) {
        this.holder = holder;
        this.pageSet = pageSet;
        this.listener = listener;
        this.layoutManager = layoutManager;
    }

    @Override
    public void accept(Throwable throwable) {
        Log2.error(throwable);
        holder.bindPageSet(pageSet, pageSet.name, null, false, listener, layoutManager);
    }
}
