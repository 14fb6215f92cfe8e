package app.feed;

import app.core.ServiceLocator;
import app.issue.Article;
import app.parser.ArticleParser;
import app.util.JsonUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import items.ArticleItem;
import items.PreviewSingleItem;
import streams.Digest;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Without network: the home feed's cached articles ("homefeed_cache"); pages backwards are empty.
 */
public final class OfflineLoader implements Function<Object, ObservableSource<List<ArticleItem>>> {
    public final TopNewsFeed feed;
    public final int direction;

    public OfflineLoader(TopNewsFeed feed, int direction) {
        this.feed = feed;
        this.direction = direction;
    }

    @Override
    public ObservableSource<List<ArticleItem>> apply(Object ignored) throws Exception {
        List<ArticleItem> items = new ArrayList<>();
        feed.hasMore = false;
        if (direction == -1) {
            return Observable.just(items);
        }
        feed.offline = true;
        JsonArray array;
        try {
            array = new JsonParser().parse(Digest.readStream(ServiceLocator.getInstance().context.openFileInput("homefeed_cache")).toString()).getAsJsonArray();
        } catch (FileNotFoundException e) {
            array = new JsonArray();
        }
        for (JsonElement element : array) {
            Article article = ArticleParser.parse(JsonUtils.find(element, "article", "Article"));
            feed.mLoadedArticles.add(article);
            items.add(new PreviewSingleItem(article));
        }
        return Observable.just(items);
    }
}
