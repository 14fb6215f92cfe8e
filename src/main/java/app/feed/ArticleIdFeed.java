/*
 * Builds a feed from a fixed list of article ids. When a language is set, the ids are split into
 * batches, and each batch's text is requested in that language from the list's own source service;
 * the responses are then zipped into one result. With no language, the result comes from the
 * request list itself. Either result is turned into items by an ArticleIdLoader bound to this
 * feed. canRefresh reports the ready flag, which reset clears.
 */
package app.feed;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import adapters.ResultAdapter;
import app.catalog3.ArticleApi;
import app.core.ServiceLocator;
import app.issue.LoadRequest;
import items.ArticleItem;
import model.ArticleIdLoader;
import io.reactivex.Observable;
import io.reactivex.Single;
import retry.RetryPolicy;

public final class ArticleIdFeed extends AccessProvider {
    public final LoadRequest articleIdList;

    public boolean ready;
    /** The language the articles are translated into; null for the originals. */
    public String language;

    public ArticleIdFeed(Service service, LoadRequest articleIdList) {
        super(service);

        this.articleIdList = articleIdList;
    }

    @Override
    public final boolean canRefresh() {
        return ready;
    }

    @Override
    public final void reset() {
        ready = false;
    }

    @Override
    public final String getFeedKey() {
        return "";
    }

    @Override
    public final Observable<List<ArticleItem>> postProcess(List<ArticleItem> articles) {
        return Observable.just(articles);
    }

    @Override
    public final Observable<List<ArticleItem>> loadArticles() {
        final Single listSingle;
        if (language != null) {
            List bulkRequests = new ArrayList<>();
            // Ids are requested in batches of 40
            for (int i = 0; i < articleIdList.getItems().size(); i += 40) {
                // The set drops any id that is repeated within a batch.
                HashSet articleIds = new HashSet<>(articleIdList.getItemIds(i));
                Service source = ServiceLocator.getInstance().getServiceManager().getService(articleIdList.getSource().getServiceName());
                HashMap<String, String> params = new HashMap<>();
                params.put("language", language);
                // Each batch carries its own retry policy, so a failing batch is retried alone
                // before the zip can fail.
                bulkRequests.add(ArticleApi.getItems(source, articleIds, "text", params).retryWhen(new RetryPolicy(3, 2000)));
            }
            listSingle = Single.zip(bulkRequests, new ResultAdapter(this, 16));
        } else {
            listSingle = Single.fromCallable(new com.appboy.j_2(articleIdList, 5));
        }

        return listSingle.flatMapObservable(new ArticleIdLoader(this, 10));
    }
}
