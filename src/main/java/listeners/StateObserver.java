package listeners;

import androidx.lifecycle.Observer;

import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;

import app.search.PublicationsListFragment;
import filters.ViewMode;

/** Kind 9: the list state changed; the list shows it again in the view mode its toolbar has. */
public final class StateObserver implements Observer<Object> {
    public final PublicationsListFragment fragment;
    public final int kind;

    public StateObserver(PublicationsListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object state) {
        PublicationsListToolbar toolbar = fragment.getToolbar();
        fragment.setViewMode(toolbar != null ? toolbar.getViewMode() : ViewMode.Grid);
    }
}
