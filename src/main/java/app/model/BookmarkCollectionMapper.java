package app.model;

import app.feed.BookmarkProvider;
import app.issue.Article;
import app.parser.ArticleParser;
import app.util.JsonUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import items.ArticleItem;
import items.PreviewSingleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a page of a collection's items: one preview item an article; the page's next token is
 * where the following page starts, and with none the collection is read to the end. The page's
 * articles (out of their items) go to the feed's listener (a caching feed keeps them).
 */
public final class BookmarkCollectionMapper implements Function<JsonElement, ObservableSource<List<ArticleItem>>> {
    public final BookmarkProvider provider;
    public final int kind;

    public BookmarkCollectionMapper(BookmarkProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public ObservableSource<List<ArticleItem>> apply(JsonElement page) {
        JsonArray array = JsonUtils.getArray(page, "items");
        List<ArticleItem> items = new ArrayList<>(array.size());
        JsonArray articles = new JsonArray(array.size());
        for (JsonElement element : array) {
            articles.add(JsonUtils.find(element, "article", "Article"));
            Article article = ArticleParser.parse(JsonUtils.find(element, "article", "Article"));
            provider.mLoadedArticles.add(article);
            items.add(new PreviewSingleItem(article));
        }
        String next = JsonUtils.getString(page, "nextToken", null);
        provider.startToken = next != null ? next : "";
        provider.loading = next != null && !items.isEmpty();
        if (provider.listener != null) {
            provider.listener.onCacheUpdated(articles, provider.mLoadedArticles.size(), provider.mLoadedArticles.size() - items.size());
        }
        return Observable.just(items);
    }
}
