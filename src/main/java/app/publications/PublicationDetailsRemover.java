/*
 * A no-argument function that detaches every observer of the view model's secondaryIssues
 * registered for owner.
 */
package app.publications;

import app.publications2.PublicationViewModel;

import com.evsanor.pressreader.android.publications.view.PublicationDetailsView;

import java.util.Objects;

public final class PublicationDetailsRemover extends xo.k_2 implements kotlin.jvm.functions.Function0 {
    public final PublicationDetailsView view;

    public final androidx.lifecycle.y_2 owner;

    public final PublicationViewModel viewModel;

    public PublicationDetailsRemover(final PublicationDetailsView view, final androidx.lifecycle.y_2 owner,
            final PublicationViewModel viewModel) {
        super(0);
        this.view = view;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Throws NullPointerException when view is null, before any observer is removed.
        Objects.requireNonNull(this.view);
        this.viewModel.secondaryIssues.removeObservers(this.owner);
        return kotlin.Unit.INSTANCE;
    }
}
