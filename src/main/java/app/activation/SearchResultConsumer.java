package app.activation;

import java.util.ArrayList;
import java.util.List;

import app.model.Resource;
import app.publications2.SearchResult;
import app.publications2.SearchViewModel;
import io.reactivex.functions.Consumer;

/**
 * A page of the hub's book search arrived: a later page (offset above 0) follows the items shown
 * before it, a first page replaces them.
 */
public final class SearchResultConsumer implements Consumer<SearchResult> {
    public final String query;
    public final Resource<SearchResult> previous;
    public final SearchViewModel viewModel;

    public SearchResultConsumer(String query, Resource<SearchResult> previous, SearchViewModel viewModel) {
        this.query = query;
        this.previous = previous;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(SearchResult result) {
        SearchResult shown = previous != null ? previous.getData() : null;
        SearchResult merged = result;
        if (result.offset > 0 && shown != null) {
            List items = new ArrayList<>(shown.newspapers);
            items.addAll(result.newspapers);
            merged = new SearchResult(result.filter, items, result.countries, result.categories, result.languages, result.regions, result.customCategories, result.bookCategories, result.offset);
        }
        viewModel.results.l(new Resource.Loaded<>(merged, false));
    }
}
