/*
 * Marks the view model's issues as loaded, then posts the captured list as Resource.Loaded with
 * false; postValue lets it run on any thread. It returns Unit.
 */
package app.publications2;

import java.util.List;

import app.catalog.Newspaper;
import kotlin.jvm.functions.Function0;
import app.model.Resource;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowNewspapersAction extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        // The flag is set before posting, so observers of issues already see it true.
        viewModel.issuesLoaded.set(true);
        viewModel.issues.postValue(new Resource.Loaded<>(this.issues, false));
        return Unit.INSTANCE;
    }

    public ShowNewspapersAction(PublicationViewModel viewModel, List<? extends Newspaper> issues) {
        super(0);
        this.viewModel = viewModel;
        this.issues = (List<Newspaper>) issues;
    }

    public final PublicationViewModel viewModel;
    public final List<Newspaper> issues;
}
