package viewmodel;

import java.util.Collections;
import java.util.List;

import app.catalog.Newspaper;
import app.database.FilterDatabase;
import app.model.Resource;
import app.publications2.SearchViewModel;
import kotlin.jvm.functions.Function1;

/**
 * Turns a load of newspapers into the list state: the same load state, holding the rows of the loader's filter
 * and, for its toolbar's filter buttons, the categories and languages of the filter's titles.
 */
public final class StateMapper implements Function1<Resource<List<Newspaper>>, Resource<PublicationsListState>> {
    public final SearchViewModel viewModel;

    public StateMapper(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Resource<PublicationsListState> invoke(Resource<List<Newspaper>> resource) {
        FilterDatabase catalog = (FilterDatabase) viewModel.loader.catalog.lazyApi.getValue();
        PublicationsListState state = new PublicationsListState(viewModel.loader.filter, viewModel.toHubItems(resource),
                catalog.categories(viewModel.loader.filter), catalog.languages(viewModel.loader.filter), Collections.emptyList(), null, Collections.emptyList());
        return ((Resource) resource).withData(state);
    }
}
