/*
 * Receives values for a PublicationsSearchFragment and handles them in one of two ways picked by
 * action. With action 0 the value is an ArticleSearchParams: an empty or missing query only calls
 * d() on the fragment's disposables and passes articlesLiveData to g_2.h, while a real query
 * resets the offset, marks the current article resource as loading and starts searchArticles from
 * offset 0, keeping its observer in those same disposables. Any other action treats the value as a
 * Throwable and hands an error resource to itemsLiveData.
 */
package app.catalog2;

import androidx.lifecycle.g0_2;

import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;

import app.model.Resource;
import search.ArticleSearchParams;
import subscriptions.CallbackDispatcher;
import subscriptions.ResultConsumer;

/**
 * One class serves both the query path and the error path, so an instance built with the wrong
 * action casts the value to the wrong type and throws ClassCastException.
 */
public final class ArticleSearchConsumer implements nn.e {
    public final int action;
    public final PublicationsSearchFragment fragment;

    public ArticleSearchConsumer(PublicationsSearchFragment publicationsSearchFragment, int action) {
        this.action = action;
        this.fragment = publicationsSearchFragment;
    }

    @Override
    public final void accept(Object value) {
        switch (this.action) {
            case 0:
                PublicationsSearchFragment publicationsSearchFragment = this.fragment;
                ArticleSearchParams searchQuery = (ArticleSearchParams) value;
                // A null params object yields a null text, so the early return below also guards
                // the later reads of searchQuery.section.
                String text = searchQuery != null ? searchQuery.section.query : null;
                if (text == null || text.length() == 0) {
                    // d() is called on disposables in both branches, so the subscription of an
                    // earlier search, added at the end of this case, is reached whether or not a
                    // new search starts.
                    publicationsSearchFragment.disposables.d();
                    androidx.recyclerview.widget.g_2.h(publicationsSearchFragment.articlesLiveData);
                    return;
                }
                publicationsSearchFragment.disposables.d();
                // A new query always starts from the first page, and searchArticles is called with
                // offset 0 to match.
                publicationsSearchFragment.offset = 0;
                g0_2<Resource<ArticlesSearchResult>> articles = publicationsSearchFragment.articlesLiveData;
                Resource<ArticlesSearchResult> current = articles.d();
                // When articlesLiveData holds no value yet, loading stays null, nothing is set,
                // and that null is still handed to both callbacks.
                Resource.Idle loading = current != null ? Resource.toLoading(current, null, true, 1, null) : null;
                if (loading != null) {
                    articles.l(loading);
                }
                mn.a_2 disposables = publicationsSearchFragment.disposables;
                // Section and count come from the params, while articleFilter is read from the
                // fragment at the moment of the call.
                jn.u_2 single = publicationsSearchFragment.searchArticles(searchQuery.section, searchQuery.count, 0, publicationsSearchFragment.articleFilter);

                rn.g_2 observer = new rn.g_2<>(new ResultConsumer(publicationsSearchFragment, loading, searchQuery, 5), new CallbackDispatcher(publicationsSearchFragment, loading, 9));
                single.d(observer);
                // The observer is added after the d() call at the top, so this search is the one
                // the next call to accept reaches through disposables.
                disposables.b(observer);
                return;
            default:
                PublicationsSearchFragment publicationsSearchFragment2 = this.fragment;
                Throwable error = (Throwable) value;
                String message = error.getMessage();
                // A Throwable without a message still produces an Error resource, with an empty
                // string as its text.
                if (message == null) {
                    message = "";
                }
                publicationsSearchFragment2.itemsLiveData.l(new Resource.Error<>(message, false, null, 12));
                return;
        }
    }
}
