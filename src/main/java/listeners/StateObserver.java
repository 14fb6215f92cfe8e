package listeners;

import androidx.lifecycle.Observer;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;
import com.evsanor.pressreader.android.publications.view.PublicationsListView;
import com.evsanor.pressreader.android.view.LoadingStatusView;

import app.model.Resource;
import app.search.PublicationsListFragment;
import filters.ViewMode;
import viewmodel.PublicationsListState;

/**
 * Kind 9: the list state changed; the list shows it again, its covers from the thumbnail host that the list's
 * load asked for, in the view mode its toolbar has, and hides the load's status once it holds titles.
 */
public final class StateObserver implements Observer<Object> {
    public final PublicationsListFragment fragment;
    public final int kind;

    public StateObserver(PublicationsListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object state) {
        android.view.View page = fragment.requireView();
        ((PublicationsListView) page.findViewById(R.id.publications_list_view)).setBaseUrl(fragment.getViewModel().thumbnailUrl);
        PublicationsListToolbar toolbar = fragment.getToolbar();
        fragment.setViewMode(toolbar != null ? toolbar.getViewMode() : ViewMode.Grid);
        // The page shows a load's status only while its list is empty: once the list holds titles, they show instead.
        Resource<PublicationsListState> shown = (Resource<PublicationsListState>) state;
        if (shown != null && shown.data != null && shown.data.getItemCount() > 0) {
            ((LoadingStatusView) page.findViewById(R.id.publications_list_loading_status_view)).hide();
        }
    }
}
