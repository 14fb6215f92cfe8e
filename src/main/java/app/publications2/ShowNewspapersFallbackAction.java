/*
 * Same effect as ShowNewspapersAction: it sets issuesLoaded, then posts the captured list as
 * Resource.Loaded with false to the issues LiveData from any thread, returning Unit.
 */
package app.publications2;

import java.util.List;

import app.catalog.Newspaper;
import kotlin.jvm.functions.Function0;
import app.model.Resource;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowNewspapersFallbackAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        viewModel.issuesLoaded.set(true);
        viewModel.issues.postValue(new Resource.Loaded<>(this.issues, false));
        return Unit.INSTANCE;
    }

    public ShowNewspapersFallbackAction(PublicationViewModel viewModel, List<? extends Newspaper> issues) {
        super(0);
        this.viewModel = viewModel;
        // The list is stored as given, with no copy, so later changes to it show in the posted
        // value.
        this.issues = (List<Newspaper>) issues;
    }

    public final PublicationViewModel viewModel;
    public final List<Newspaper> issues;
}
