package listeners;

import android.view.View;

import app.publications2.SearchViewModel;
import app.search.PublicationsListFragment;
import handlers.ViewModelAction;
import handlers.ViewModelCompletion;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Kind 20: the retry button of the publications list reads the list's filter again. */
public final class RetryClickListener implements View.OnClickListener {
    public final PublicationsListFragment fragment;
    public final int kind;

    public RetryClickListener(PublicationsListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SearchViewModel viewModel = fragment.getViewModel();
        viewModel.disposables.add(Completable.fromAction(new ViewModelAction(viewModel, 9))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelCompletion(viewModel, 8)));
    }
}
