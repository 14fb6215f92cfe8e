package app.feed;

import java.util.List;

import io.reactivex.functions.Function;
import items.ArticleItem;

/**
 * Takes a parsed page of similar articles. The first page (from offset 0) replaces what the provider
 * had loaded before; later pages follow it.
 */
public final class SimilarItemsCallback implements Function<List<ArticleItem>, List<ArticleItem>> {
    public final SimilarArticlesProvider provider;
    public final boolean firstRequest;
    public final int kind;

    public SimilarItemsCallback(SimilarArticlesProvider provider, boolean firstRequest, int kind) {
        this.provider = provider;
        this.firstRequest = firstRequest;
        this.kind = kind;
    }

    @Override
    public List<ArticleItem> apply(List<ArticleItem> items) {
        if (firstRequest) {
            provider.mLoadedData.clear();
        }
        provider.hasMore = true;
        return items;
    }
}
