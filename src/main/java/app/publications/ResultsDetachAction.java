/*
 * Undoes the view-model side of ResultsAttachAction. It removes the view from articlesQuery and
 * the view's publicationsLoader from publicationsSearchStatus. It is invoked from the onClear
 * callback that ResultsAttachAction installs.
 */
package app.publications;

import app.publications2.SearchViewModel2;
import com.evsanor.pressreader.android.publications.view.SearchResultsPublicationsView;

public final class ResultsDetachAction extends xo.k_2 implements kotlin.jvm.functions.Function0 {
    public final SearchResultsPublicationsView resultsView;
    public final SearchViewModel2 getModel;

    public ResultsDetachAction(SearchResultsPublicationsView view, SearchViewModel2 model) {
        super(0);
        this.resultsView = view;
        this.getModel = model;
    }

    @Override
    public final Object invoke() {
        SearchResultsPublicationsView view = this.resultsView;
        SearchViewModel2 model = this.getModel;
        // The model is held directly, so both removals run without any reference lookup.
        model.articlesQuery.removeObserver(view);
        model.publicationsSearchStatus.removeObserver(view.publicationsLoader);
        return kotlin.Unit.INSTANCE;
    }
}
