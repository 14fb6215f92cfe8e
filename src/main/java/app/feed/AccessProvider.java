package app.feed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonArray;

import app.account.ListenerAdapter;
import app.issue.Article;
import io.reactivex.Observable;
import items.ArticleItem;

/**
 * Base of the article feeds. A feed loads pages of items through loadMore; each page goes through
 * onDataReady and is added to the loaded data. mLoadedArticles holds the articles shown from it.
 */
public abstract class AccessProvider extends FeedProvider {
    public Service service;
    public ListenerAdapter listener;
    public ResultRouter resultRouter;
    public List<Article> mLoadedArticles = new ArrayList<>();
    public List<ArticleItem> mLoadedData = new ArrayList<>();
    /**
     * Listeners that adjust the loaded articles, e.g. TtsLanguageProcessor.
     */
    public final List<ArticleListener> articleListeners = new ArrayList<>();

    public AccessProvider(Service service) {
        this.service = service;
    }

    /**
     * One page from the source. Feeds that override loadArticles instead get no items here.
     */
    public jn.o_2<List<ArticleItem>> fetchData() {
        return jn.o_2.k(new ArrayList<ArticleItem>());
    }

    public jn.o_2<List<ArticleItem>> onDataReady(List<ArticleItem> data) {
        return jn.o_2.k(data);
    }

    public Observable<List<ArticleItem>> loadArticles() {
        return fetchData();
    }

    public Observable<List<ArticleItem>> postProcess(List<ArticleItem> items) {
        return Observable.just(items);
    }

    /**
     * The next page, added to the loaded data once it arrives.
     */
    public Observable<List<ArticleItem>> loadMore() {
        return load();
    }

    public void update(List<ArticleItem> items) {
        appendItems(items);
    }

    public void appendItems(List<ArticleItem> items) {
        mLoadedData.addAll(items);
    }

    public Observable<List<ArticleItem>> load() {
        return loadArticles()
                .flatMap(this::onDataReady)
                .flatMap(this::postProcess)
                .doOnNext(this::update);
    }

    public void stop() {
    }

    /** Whether the last page brought nothing more. */
    public boolean isLoaded() {
        return !hasMore();
    }

    public List<ArticleItem> getItems() {
        return mLoadedData;
    }

    public List<ArticleItem> getLoadedData() {
        return mLoadedData;
    }

    public List<Article> toArticles() {
        return mLoadedArticles;
    }

    public String getListName() {
        return getFeedKey();
    }

    /**
     * Request parameters of the next page.
     */
    public HashMap<String, String> createParams() {
        return new HashMap<>();
    }

    public HashMap<String, String> getParams() {
        return createParams();
    }

    /**
     * Called with a page of article JSON to keep; feeds that cache override it.
     */
    public void saveArticles(JsonArray articles, int feedPoint, int type) {
    }

    public void addListener(ArticleListener listener) {
        articleListeners.add(listener);
    }

    public List<Article> getLoadedArticles() {
        return toArticles();
    }

    public void replaceArticle(Article article) {
    }

    /**
     * Called with a page of articles as it arrives from the server.
     */
    public void onCacheUpdated(JsonArray array, int cacheSize, int offset) {
    }

    public void setResultRouter(ResultRouter resultRouter) {
        this.resultRouter = resultRouter;
    }

    public void setService(Service service) {
        this.service = service;
    }

    /** Loads from this service from now on. */
    public void connect(Service service) {
        setService(service);
    }

    /** Drops what was loaded, so the next load starts from the first page. */
    public void refresh() {
        mLoadedData.clear();
        mLoadedArticles.clear();
        reset();
    }

    public String getViewType() {
        return null;
    }

    public String getFeedKey() {
        return null;
    }

    public boolean canRefresh() {
        return true;
    }

    public boolean hasMore() {
        return false;
    }

    public boolean isEndReached() {
        return isLoaded();
    }

    public void reset() {
    }

    /** The items the user may open: articles with their full text, and every other item. */
    public List<Object> filterAccessible(List<Object> items) {
        List<Object> accessible = new ArrayList<>();
        for (Object item : items) {
            if (!(item instanceof Article) || ((Article) item).isFullTextAvailable()) {
                accessible.add(item);
            }
        }
        return accessible;
    }

    /**
     * The feed's items from a page of article JSON (each entry the article, or an object holding
     * it under "Data"): one preview item an article.
     */
    public jn.u_2<List<ArticleItem>> convert(jn.u_2<JsonArray> articles) {
        return articles.t(array -> {
            List<ArticleItem> items = new ArrayList<>(array.size());
            for (com.google.gson.JsonElement element : array) {
                Article article = app.parser.ArticleParser.parse(app.util.JsonUtils.find(element, "Data", "data"));
                mLoadedArticles.add(article);
                items.add(new items.PreviewSingleItem(article));
            }
            return items;
        });
    }

    /** The feed's items from a page of search results: the articles of the page. */
    public jn.u_2<List<ArticleItem>> parseItems(JsonArray array, HashMap<String, String> params) {
        return convert(jn.u_2.s(array));
    }

    /** The articles with the ids, as the feed's view type shows them. */
    public jn.u_2<com.google.gson.JsonElement> fetchArticles(java.util.Collection<String> articleIds, java.util.Map<String, String> params) {
        return app.catalog3.ArticleApi.getItems(service, articleIds, getViewType(), params);
    }
}
