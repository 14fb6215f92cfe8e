/*
 * Loads the articles of one user's bookmark collection from the REST service, at most 18 per
 * request, keyed by the profile id and the collection id. fetchData builds the
 * users/{id}/collections/{id}/items request with the current startToken, and
 * BookmarkCollectionMapper maps the reply into ArticleItem lists. onDataReady then adds
 * BookmarkMapper after the inherited post-processing. reset clears startToken, so the next fetch
 * starts from the first page again. articleForId searches the inherited mLoadedArticles list.
 */
package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import banner.ArticleBannerView;
import app.bookmarks.BookmarkMapper;
import app.core.ServiceLocator;
import items.ArticleItem;
import app.model.BookmarkCollectionMapper;

public class BookmarkProvider extends AccessProvider {

    /** Tells the reader the languages of the loaded articles. */
    public TtsLanguageProcessor languageProcessor;

    /**
     * The processor is kept in the public field and also handed to addListener, so it is reachable
     * directly as well as through the inherited listener list.
     */
    public void setLanguageProcessor(TtsLanguageProcessor languageProcessor) {
        this.languageProcessor = languageProcessor;
        addListener(languageProcessor);
    }

    /** The loaded article with this id, or null. */
    public app.issue.Article articleForId(String articleId) {
        // Linear scan in load order where the first match wins, so for a repeated id the earliest
        // loaded article is returned. articleId must not be null, since equals is called on it.
        for (app.issue.Article article : mLoadedArticles) {
            if (articleId.equals(article.getArticleId())) {
                return article;
            }
        }
        return null;
    }

    public final Collection collection;
    public final boolean allowCache;
    public final boolean enabled;
    /**
     * Returned as-is by hasMore. Nothing in this class sets it, so its value comes from outside.
     */
    public boolean loading;
    public ArticleBannerView settings;
    public final String profileId;
    /**
     * Paging cursor sent as the startToken parameter. It starts as the empty string and goes back
     * to it on reset.
     */
    public String startToken;
    public final boolean useContentProxy;

    public BookmarkProvider(Service service, String profileId, Collection collection) {
        // Defaults are useContentProxy true and allowCache false.
        this(service, profileId, collection, true, false);
    }

    public BookmarkProvider(Service service, String profileId, Collection collection, boolean useContentProxy, boolean allowCache) {
        super(service);
        this.profileId = profileId;
        this.collection = collection;
        this.useContentProxy = useContentProxy;
        this.allowCache = allowCache;
        this.startToken = "";
        this.enabled = true;
        // Read once at construction from the shared graph.
        this.settings = ServiceLocator.getInstance().graph.subscriptionProvider.get();
    }

    @Override
    public final jn.o_2<List<ArticleItem>> fetchData() {
        String uid = profileId;
        Collection col = collection;
        String colId = col != null ? col.id : null;
        boolean proxy = useContentProxy;
        String token = startToken;
        
        // String.valueOf turns a null profile id into the text "null" before it is encoded into
        // the path.
        RestRequest request = new RestRequest(
                android.support.v4.media.b_2.c(),
                android.support.v4.media.b_2.h("users/")
                        .append(URLEncoder.encode(String.valueOf(uid)))
                        .append("/collections/")
                        .append(URLEncoder.encode(colId))
                        .append("/items")
                        .toString()
        );
        // The query parameter useContentProxy is fixed. The field of the same name only decides
        // the signed flag below.
        request.addParam("useContentProxy", "true");
        request.addParam("startToken", token);
        // Each request asks for at most 18 items.
        request.addParam("limit", "18");
        request.signed = proxy;
        
        jn.u_2 single = request.get()
                .y()
                .u(go.a_2.b);
        // BookmarkCollectionMapper receives this provider and 9, and turns the reply into the
        // ArticleItem list.
        return new vn.b_2<>(single, new BookmarkCollectionMapper(this, 9));
    }

    @Override
    public final HashMap<String, String> createParams() {
        // The only pair is socialProfileId with the profile id, and the returned HashMap is built
        // from that single pair.
        ko.h_2[] pairs = new ko.h_2[1];
        String uid = this.profileId;
        pairs[0] = new ko.h_2<>("socialProfileId", uid);
        return lo.a0_2.L0(pairs);
    }

    /**
     * Always true, because the only assigning constructor sets the final enabled field to true.
     */
    public boolean isRefreshable() {
        return this.enabled;
    }

    @Override
    public final String getViewType() {
        return "bookmarks";
    }

    @Override
    public final boolean hasMore() {
        return loading;
    }

    @Override
    public final jn.o_2<List<ArticleItem>> onDataReady(List<ArticleItem> result) {
        // Runs the inherited post-processing first, then BookmarkMapper with the same raw result
        // list and this provider.
        return super.onDataReady((List<ArticleItem>) result)
                .i(new BookmarkMapper(result, this));
    }

    @Override
    public final void reset() {
        // Only the cursor is reset. The loading flag and the articles held by the base class are
        // left untouched here.
        this.startToken = "";
    }
}
