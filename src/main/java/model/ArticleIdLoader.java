package model;

import app.feed.ArticleIdFeed;
import app.issue.Article;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import items.ArticleItem;
import items.PreviewSingleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded articles of an id feed as preview items; the feed is then ready to refresh.
 */
public final class ArticleIdLoader implements Function<List<Article>, ObservableSource<List<ArticleItem>>> {
    public final ArticleIdFeed feed;
    public final int kind;

    public ArticleIdLoader(ArticleIdFeed feed, int kind) {
        this.feed = feed;
        this.kind = kind;
    }

    @Override
    public ObservableSource<List<ArticleItem>> apply(List<Article> articles) {
        List<ArticleItem> items = new ArrayList<>(articles.size());
        for (Article article : articles) {
            items.add(new PreviewSingleItem(article));
        }
        feed.mLoadedArticles.addAll(articles);
        feed.ready = true;
        return Observable.just(items);
    }
}
