package app.download;

import app.account.HomeFeedListener;
import app.pageset.PageSet;
import banner.ArticleBannerView;
import io.reactivex.functions.Consumer;

/**
 * Receives the fetched issue info of a bookmarked page set and binds the page set into its
 * holder; the page set's cid stands for the title, and its pages can be opened.
 */
public final class PageSetSuccessConsumer implements Consumer<Object> {
    public final BookmarkPageSetViewHolder holder;
    public final PageSet pageSet;
    public final HomeFeedListener listener;
    public final ArticleBannerView layoutManager;

    public PageSetSuccessConsumer(BookmarkPageSetViewHolder holder, PageSet pageSet, HomeFeedListener listener, ArticleBannerView layoutManager) {
        this.holder = holder;
        this.pageSet = pageSet;
        this.listener = listener;
        this.layoutManager = layoutManager;
    }

    @Override
    public void accept(Object issueInfo) {
        holder.bindPageSet(pageSet, pageSet.name, null, true, listener, layoutManager);
    }
}
