/*
 * Serves as a one-argument Kotlin function that passes each Resource it receives to
 * SearchViewModel2.updateSections and returns Unit.
 */
package app.publications2;

import app.model.Resource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchPageHandler extends Lambda implements Function1 {
    public final SearchViewModel2 viewModel;

    @Override
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException for an argument that is not a Resource.
        Resource it = (Resource) obj;
        this.viewModel.updateSections(it);
        return Unit.INSTANCE;
    }

    public SearchPageHandler(SearchViewModel2 searchViewModel2) {
        super(1);
        this.viewModel = searchViewModel2;
    }
}
