/*
 * Reacts to a loaded newspaper list for a PublicationViewModel. It goes on only for a successful
 * Resource with a non-empty list and a current publication; otherwise it does nothing and returns
 * Unit. In edition mode it hands the list to reloadBundles. Otherwise it requests the current
 * newspaper's supplements and regional editions together and passes the list to the ResultConsumer
 * that receives their outcome.
 */
package app.publications2;

import app.catalog.Newspaper;
import app.logging.ResultConsumer;
import callbacks.PairZipper;
import app.model.Resource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import resources.ResourceUtils;

import java.util.List;

public final class ResultsHandler extends Lambda implements Function1 {
    public final PublicationViewModel presenter;

    @Override
    public final Object invoke(Object o) {
        Resource resource = (Resource) o;
        if (ResourceUtils.isSuccess(resource)) {
            final PublicationViewModel presenter = this.presenter;
            final List list = (List) resource.getData();
            if (list != null && !list.isEmpty()) {
                final Newspaper newspaper = presenter.currentPublication.getValue();
                if (newspaper != null) {
                    final PublicationViewModel.PublicationDetails details = presenter.details;
                    // A null details counts as not being in edition mode, so the two-filter load
                    // runs.
                    if (details != null && details.editionMode) {
                        presenter.reloadBundles(new ShowNewspapersAction(presenter, list));
                    }
                    else {
                        final io.reactivex.disposables.CompositeDisposable disposables = presenter.disposables;
                        final jn.u_2 editions = jn.u_2.I(presenter.loadNewspapers(newspaper, PublicationViewModel.FilterType.SUPPLEMENTS),
                                presenter.loadNewspapers(newspaper, PublicationViewModel.FilterType.REGIONAL_EDITIONS), PairZipper.INSTANCE);
                        final rn.g_2 observer = new rn.g_2(new ResultConsumer(presenter, list, 5), pn.a_2.e);
                        editions.d(observer);
                        // Adding the observer to the presenter's CompositeDisposable lets the
                        // presenter dispose of this request along with its other subscriptions.
                        disposables.add(observer);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ResultsHandler(PublicationViewModel publicationViewModel) {
        super(1);
        this.presenter = publicationViewModel;
    }
}
