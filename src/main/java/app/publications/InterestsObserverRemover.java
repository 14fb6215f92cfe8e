/*
 * Detaches a search results view's two observers from its SearchViewModel2 when invoked as a
 * no-argument function. The view model is fetched through the view's viewModelRef, and a removal
 * is skipped when that fetch gives null.
 */
package app.publications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import interests.Interest;
import app.publications2.SearchViewModel2;
import com.evsanor.pressreader.android.publications.view.SearchResultsInterestsView;
import app.model.Resource;
import java.util.List;

public final class InterestsObserverRemover extends xo.k_2<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SearchResultsInterestsView interestsView;
    public final Observer<? super Resource<Boolean>> statusObserver;
    public final Observer<? super Resource<List<Interest>>> resultsObserver;

    public InterestsObserverRemover(SearchResultsInterestsView view, Observer<? super Resource<Boolean>> observer,
            Observer<? super Resource<List<Interest>>> observer2) {
        super(0);
        this.interestsView = view;
        this.statusObserver = observer;
        this.resultsObserver = observer2;
    }

    @Override
    public final kotlin.Unit invoke() {
        // A null result skips only the first removal. The model is fetched again below and checked
        // independently.
        SearchViewModel2 model = this.interestsView.viewModelRef.get();
        if (model != null) {
            LiveData<Resource<Boolean>> interestsSearchStatus = model.interestsSearchStatus;
            // interestsSearchStatus must have been assigned before this runs. If it has not, the
            // call throws instead of skipping, unlike regionsResult below.
            if (interestsSearchStatus == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("interestsSearchStatus");
                throw null;
            }
            interestsSearchStatus.removeObserver(this.statusObserver);
        }

        model = this.interestsView.viewModelRef.get();
        if (model != null) {
            // A null regionsResult is skipped, so this second removal is optional.
            LiveData regionsResult = model.regionsResult;
            if (regionsResult != null) {
                regionsResult.removeObserver(this.resultsObserver);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
