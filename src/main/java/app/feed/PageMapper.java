package app.feed;

import app.issue.Article;
import app.parser.ArticleParser;
import app.util.JsonUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import items.ArticleItem;
import items.PreviewSingleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a home feed page: the articles of its items become preview items, the page's tokens the
 * feed's paging tokens (prevToken for direction -1, nextToken otherwise), and the items are kept
 * in the feed's cache file.
 */
public final class PageMapper implements Function<JsonElement, ObservableSource<List<ArticleItem>>> {
    public final TopNewsFeed feed;
    public final int direction;

    public PageMapper(TopNewsFeed feed, int direction) {
        this.feed = feed;
        this.direction = direction;
    }

    @Override
    public ObservableSource<List<ArticleItem>> apply(JsonElement page) {
        JsonObject object = page.getAsJsonObject();
        JsonArray array = JsonUtils.getArray(object, "items");
        List<ArticleItem> items = new ArrayList<>(array.size());
        for (JsonElement element : array) {
            Article article = ArticleParser.parse(JsonUtils.find(element, "article", "Article"));
            feed.mLoadedArticles.add(article);
            items.add(new PreviewSingleItem(article));
        }
        if (direction == -1) {
            feed.prevToken = JsonUtils.getString(object, "prevToken", null);
        } else {
            feed.nextToken = JsonUtils.getString(object, "nextToken", null);
            feed.hasMore = feed.nextToken != null && !items.isEmpty();
        }
        feed.offline = false;
        feed.saveArticles(array, direction, 0);
        return Observable.just(items);
    }
}
