/*
 * Serves articles and items handed in already loaded, with no service behind them: loadArticles
 * emits the stored items, refresh is always allowed and reset does nothing. replaceArticle puts an
 * updated article in place of every entry with the same id, in both lists, and builds new lists
 * rather than editing the old ones.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionFilters;
import collections.CollectionUtils;
import app.issue.Article;
import items.ArticleItem;
import items.PreviewSingleItem;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class LoadedArticlesFeed extends AccessProvider {

    public LoadedArticlesFeed(List<? extends Article> articles, List<? extends ArticleItem> articleItems) {
        super(null);

        // The lists are taken as given, not copied, until replaceArticle swaps in new ones.
        mLoadedArticles = (List<Article>) articles;
        mLoadedData = (List<ArticleItem>) articleItems;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getFeedKey() {
        return "";
    }

    @Override
    public final Observable<List<ArticleItem>> loadArticles() {
        return Observable.just(mLoadedData);
    }

    @Override
    public final void replaceArticle(Article article) {
        Iterable loadedArticles = mLoadedArticles;
        ArrayList<Article> updatedArticles = new ArrayList<>(CollectionUtils.sizeOrDefault(loadedArticles, 10));
        for (Article element : (Iterable<Article>) loadedArticles) {
            // The comparison is null-safe and every match is replaced, so ids [a, b, a] become
            // [a', b, a'] with their order kept.
            if (Intrinsics.areEqual(element.id, article.id)) {
                element = article;
            }

            updatedArticles.add(element);
        }

        mLoadedArticles = updatedArticles;

        // Only preview items are kept in the loaded data
        Iterable previewItems = CollectionFilters.filterIsInstance(mLoadedData, PreviewSingleItem.class);
        ArrayList<ArticleItem> updatedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(previewItems, 10));
        for (PreviewSingleItem articleItem : (Iterable<PreviewSingleItem>) previewItems) {
            if (Intrinsics.areEqual(articleItem.article.id, article.id)) {
                // Only matching entries get a new item; the others stay the same instances.
                articleItem = new PreviewSingleItem(article);
            }

            updatedItems.add(articleItem);
        }
        mLoadedData = updatedItems;
    }
}
