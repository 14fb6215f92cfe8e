package repository;

import androidx.lifecycle.g0_2;

import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import app.catalog2.PublicationFilterSearchModel;
import app.catalog2.PublicationSearchModel;
import app.catalog3.ResponseMapper;
import app.model.Resource;
import articles.ArticleSection;
import config.AppConfiguration;
import search.ArticleSearchParams;

/**
 * State of the search screen, shared by its view model: the publication searches (all and
 * downloaded), the article results with their paging offset, the suggestion and popular-query
 * states, and the running requests. Every state starts as Cleared.
 */
public final class SearchRepository {
    /** AppConfiguration has no search limit or debounce setting, so both are fixed here. */
    public final int searchLimit = 50;
    public final long debounceMillis = 300L;
    public final mn.a_2 disposables = new mn.a_2();
    public final mn.a_2 articleDisposables = new mn.a_2();
    public final PublicationSearchModel publicationSearch = new PublicationSearchModel();
    // Its filter is set to Downloaded before each query, so its results are the downloaded publications.
    public final PublicationFilterSearchModel filterSearch = new PublicationFilterSearchModel();
    public final g0_2<Resource<PublicationsSearchResult>> publications = publicationSearch.resultsLiveData;
    public final g0_2<Resource<PublicationsSearchResult>> downloadedPublications = filterSearch.resultsLiveData;
    public Resource<PublicationsSearchResult> publicationsState = new Resource.Cleared<>();
    public Resource<List<?>> suggestionsState = new Resource.Cleared<>();
    public final g0_2<Resource> popularQueries = new g0_2<>();
    public final g0_2<Resource<ArticlesSearchResult>> articlesResult = new g0_2<>();
    public final fo.b_2<ArticleSearchParams> articleParamsEvents = new fo.b_2<>();
    public ArticleSearchParams searchArticleParams;
    public int articleOffset;
    public String articleFilter = "";
    public String suggestionScope = "";
    public String query = "";

    public SearchRepository(AppConfiguration appConfiguration) {
        popularQueries.l(new Resource.Cleared<>());
        articlesResult.l(new Resource.Cleared<>());
        // Each new params event restarts the article search from the first page.
        disposables.b(articleParamsEvents.f(debounceMillis).j(ln.a_2.a()).k(params -> {
            articleDisposables.d();
            articleOffset = 0;
            String text = params.section.query;
            if (text.length() == 0) {
                androidx.recyclerview.widget.g_2.h(articlesResult);
                return;
            }
            articlesResult.l(new Resource.Idle<>(null, 3));
            articleDisposables.b(searchArticles(params.section, params.count, 0, articleFilter).u(ln.a_2.a()).C(result -> {
                articleOffset = result.getItems().size();
                articlesResult.l(new Resource.Loaded<>(result, false));
            }, error -> articlesResult.l(new Resource.Error<>(String.valueOf(error.getMessage()), true, null, 12))));
        }));
    }

    /**
     * One page of articles matching the section's query, starting at offset. The items are the
     * preview rows of the reply's articles.
     */
    public final jn.Single<ArticlesSearchResult> searchArticles(ArticleSection section, int count, int offset, String filter) {
        RestRequest request = new RestRequest(android.support.v4.media.b_2.c(), "v1/search/articles");
        request.addParam("q", section.query);
        request.addParam("offset", Integer.toString(offset));
        request.addParam("limit", Integer.toString(count));
        request.addParam("filter", filter);
        return request.get().u(go.a_2.b).t(ResponseMapper.ARTICLES_MAPPER).t(array -> {
            List items = new ArrayList<>();
            for (Object entry : (JsonArray) array) {
                items.add(new items.PreviewSingleItem(app.parser.ArticleParser.parse((com.google.gson.JsonElement) entry)));
            }
            return new ArticlesSearchResult(items, offset, section.query);
        });
    }
}
