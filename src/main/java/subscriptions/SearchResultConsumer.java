package subscriptions;

import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;

import app.catalog2.PublicationsSearchFragment;
import app.model.Resource;
import search.SearchQuery;
import xo.Intrinsics;

/**
 * Success handler of an article search on the publications search screen (kind 5): the result is
 * shown, unless another update came after the loading state it was made with.
 */
public final class SearchResultConsumer implements nn.e {
    public final PublicationsSearchFragment fragment;
    public final Resource.Idle loading;
    public final SearchQuery query;
    public final int kind;

    public SearchResultConsumer(PublicationsSearchFragment fragment, Resource.Idle loading, SearchQuery query, int kind) {
        this.fragment = fragment;
        this.loading = loading;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        if (Intrinsics.areEqual(this.fragment.articlesLiveData.d(), this.loading)) {
            this.fragment.articlesLiveData.l(new Resource.Loaded<>((ArticlesSearchResult) result, false));
        }
    }
}
