package app.catalog2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.ArrayList;
import java.util.List;

import app.catalog.SearchItem;
import app.model.Resource;
import articles.ArticleSection;
import search.ArticleSearchParams;

/**
 * The search screen's repository, built for the configured search mode: the publication searches (all and
 * downloaded), the article search with its paging offset, the suggestion and popular-query states, and the running
 * requests. Every state starts as Cleared.
 */
public class PublicationsSearchFragment extends ViewModel {
    public final int mode;
    /** The configuration has no search limit or debounce setting, so both are fixed here. */
    public final int searchLimit = 50;
    public final long debounceMillis = 300L;
    public final mn.a_2 disposables = new mn.a_2();
    public final mn.a_2 articleDisposables = new mn.a_2();
    public final PublicationSearchModel publicationSearch = new PublicationSearchModel();
    // Its filter is set to Downloaded before each query, so its results are the downloaded publications.
    public final PublicationFilterSearchModel filterSearch = new PublicationFilterSearchModel();
    public final g0_2<Resource<PublicationsSearchResult>> publications = publicationSearch.resultsLiveData;
    public final g0_2<Resource<PublicationsSearchResult>> downloadedPublications = filterSearch.resultsLiveData;
    public final g0_2<Resource<PublicationsSearchResult>> searchResult = new g0_2<>();
    public Resource<PublicationsSearchResult> publicationsState = new Resource.Cleared<>();
    public final g0_2<Resource> popularQueries = new g0_2<>();
    /** The found articles; the article search's handlers name it articlesLiveData or liveData. */
    public final g0_2<Resource<ArticlesSearchResult>> articlesResult = new g0_2<>();
    public final g0_2<Resource<ArticlesSearchResult>> articlesLiveData = articlesResult;
    public final g0_2<Resource<ArticlesSearchResult>> liveData = articlesResult;
    public final g0_2<Resource<List<SearchItem>>> itemsLiveData = new g0_2<>();
    public Resource<List<SearchItem>> itemsResource;
    /** The suggestions state. */
    public Resource<List<SearchItem>> results = new Resource.Cleared<>();
    /** Articles held besides the pages shown; the pages' lists begin with them. */
    public final List articles = new ArrayList();
    public final fo.b_2<ArticleSearchParams> articleParamsEvents = new fo.b_2<>();
    public ArticleSearchParams searchArticleParams;
    /** The paging offset of the article search: how many articles its pages have brought. */
    public int offset;
    public int continuationToken;
    /** The query text and the server's query tokens of the last article search. */
    public java.util.ArrayList<String> queryTokens = new java.util.ArrayList<>();
    public String articleFilter = "";
    public String suggestionScope = "";
    public String query = "";

    public PublicationsSearchFragment(int mode) {
        this.mode = mode;
        popularQueries.l(new Resource.Cleared<>());
        articlesResult.l(new Resource.Cleared<>());
        // Each new params event restarts the article search from the first page. The subscription lasts as long as
        // the repository: the article search clears disposables, which hold its requests.
        articleParamsEvents.f(debounceMillis).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).l(new ArticleSearchConsumer(this, 0), new ArticleSearchConsumer(this, 1));
    }

    /** Adds the new page to the merged list and moves the paging offset past it. */
    public void updateArticles(ArrayList merged, List newArticles) {
        merged.addAll(newArticles);
        this.offset += newArticles.size();
    }

    /** Builds the first page (the held articles, then the new page) into out. */
    public void addArticles(ArrayList out, List newArticles) {
        out.addAll(this.articles);
        updateArticles(out, newArticles);
    }

    /**
     * One page of count articles matching the section's query from offset, as their preview rows (CallbackAdapter
     * kind 12 reads the reply); delivered on the main thread.
     */
    public jn.u_2 searchArticles(ArticleSection section, int count, int offset, String filter) {
        com.evsanor.pressreader.android.core.net.RestRequest request = new com.evsanor.pressreader.android.core.net.RestRequest(
                android.support.v4.media.b_2.c(), "v1/search/articles");
        request.addParam("q", section.query);
        request.addParam("offset", Integer.toString(offset));
        request.addParam("limit", Integer.toString(count));
        request.addParam("filter", filter);
        return request.get().u(go.a_2.b).t(new app.viewer.CallbackAdapter(this, 12)).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
