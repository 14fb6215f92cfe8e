package app.catalog2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.ArrayList;
import java.util.List;

import app.catalog.SearchItem;
import app.model.Resource;
import search.SearchArticleParams;

/**
 * State of the publications search: the publication results, the article results with their
 * paging offset, and the running requests.
 */
public class PublicationsSearchFragment extends ViewModel {
    public final int mode;
    public final mn.a_2 disposables = new mn.a_2();
    public final g0_2<Resource<PublicationsSearchResult>> searchResult = new g0_2<>();
    public final g0_2<Resource<ArticlesSearchResult>> articlesLiveData = new g0_2<>();
    public final g0_2<Resource<ArticlesSearchResult>> liveData = articlesLiveData;
    public final g0_2<Resource<List<SearchItem>>> itemsLiveData = new g0_2<>();
    public Resource<List<SearchItem>> itemsResource;
    public Resource<List<SearchItem>> results;
    public final List articles = new ArrayList();
    public SearchArticleParams searchArticleParams;
    public int offset;
    public int continuationToken;
    /** The query text and the server's query tokens of the last article search. */
    public java.util.ArrayList<String> queryTokens = new java.util.ArrayList<>();
    public boolean searchFlag;

    public PublicationsSearchFragment(int mode) {
        this.mode = mode;
    }

    /** Appends the new page to the merged list, keeps it, and moves the paging offset past it. */
    public void updateArticles(ArrayList merged, List newArticles) {
        merged.addAll(newArticles);
        this.articles.clear();
        this.articles.addAll(merged);
        this.offset += newArticles.size();
    }

    /** Builds the full list (articles so far, then the new page) into out. */
    public void addArticles(ArrayList out, List newArticles) {
        out.addAll(this.articles);
        updateArticles(out, newArticles);
    }

    /**
     * One page of 20 articles for the search text from offset, in the search mode; onlyTitles
     * keeps the search to article titles.
     */
    public jn.u_2<ArticlesSearchResult> searchArticles(app.search.SearchTerm params, int mode, int offset, boolean onlyTitles) {
        com.evsanor.pressreader.android.core.net.RestRequest request = new com.evsanor.pressreader.android.core.net.RestRequest(
                android.support.v4.media.b_2.c(), "v1/search/articles");
        request.addParam("q", params.getText());
        request.addParam("offset", Integer.toString(offset));
        request.addParam("limit", Integer.toString(20));
        request.addParam("mode", Integer.toString(mode));
        request.addParam("titlesOnly", String.valueOf(onlyTitles));
        return request.get().u(go.a_2.b).t(app.catalog3.ResponseMapper.ARTICLES_MAPPER).t(array -> {
            List items = new ArrayList<>();
            for (Object entry : (com.google.gson.JsonArray) array) {
                items.add(entry);
            }
            return new ArticlesSearchResult(items, offset, params.getText());
        });
    }

    @Override
    protected void onCleared() {
        this.disposables.d();
    }
}
