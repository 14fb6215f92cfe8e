/*
 * A one-argument function that, when invoked with a View, binds view to viewModel for owner
 * through SearchResultsInterestsView.bind.
 */
package app.publications;

import android.view.View;

import app.publications2.SearchViewModel2;

import com.evsanor.pressreader.android.publications.view.SearchResultsInterestsView;

public final class InterestsBindCallback extends xo.k_2 implements kotlin.jvm.functions.Function1 {
    public final SearchResultsInterestsView view;

    public final androidx.lifecycle.y_2 owner;

    public final SearchViewModel2 viewModel;

    public InterestsBindCallback(final SearchResultsInterestsView view, final androidx.lifecycle.y_2 owner,
            final SearchViewModel2 viewModel) {
        super(1);
        this.view = view;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        // The View is only checked for null and then ignored; the fields captured at construction
        // decide what is bound.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) o, "it");
        SearchResultsInterestsView.bind(this.view, this.owner, this.viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
