/*
 * Shows the loading status of a books search. Each non-null Resource update is bound to the books
 * view's loading status view through ResourceUtils, together with the localized searching string;
 * null updates are ignored.
 */
package app.publications;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.publications.view.SearchResultsBooksView;
import com.evsanor.pressreader.android.view.LoadingStatusView;

import app.model.Resource;
import app.status.ResourceUtils;

public final class SearchBooksStatusObserver implements Observer<Resource<Boolean>> {
    public final SearchResultsBooksView booksView;
    public final Context context;

    public SearchBooksStatusObserver(final SearchResultsBooksView booksView, final Context context) {
        this.booksView = booksView;
        this.context = context;
    }

    @Override
    public final void onChanged(final Resource<Boolean> status) {
        if (status != null) {
            LoadingStatusView loadingStatusView = this.booksView.loadingStatusView;
            ResourceUtils.bindStatus(status, loadingStatusView,
                    this.context.getResources().getString(R.string.searching));
        }
    }
}
