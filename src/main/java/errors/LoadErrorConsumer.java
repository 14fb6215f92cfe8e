package errors;

import app.account.HomeFeedListener;
import app.download.OwnerViewHolder;
import banner.ArticleBannerView;
import io.reactivex.functions.Consumer;
import logging.Log2;
import pagesets.Request;

/**
 * Handles a failed load; kind picks the view. Kind 3: an OwnerViewHolder whose page set could not
 * be fetched shows what the feed item holds, with its pages marked as not available.
 */
public final class LoadErrorConsumer implements Consumer<Throwable> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public LoadErrorConsumer(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Log2.error(throwable);
        OwnerViewHolder holder = (OwnerViewHolder) first;
        holder.bindContent((Request) second, false, (HomeFeedListener) third, (ArticleBannerView) fourth);
    }
}
