package listeners;

import androidx.lifecycle.Observer;

import app.search.PublicationsListFragment;
import events.ToolbarEvent;

/**
 * Kind 9: the listing changed; the publications list shows its state in the toolbar again. A toolbar
 * filter button's event shows the filter panel with its choices; the null that follows it changes nothing.
 */
public final class FragmentObserver implements Observer<Object> {
    public final PublicationsListFragment fragment;
    public final int kind;

    public FragmentObserver(PublicationsListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object event) {
        if (event instanceof ToolbarEvent) {
            fragment.showFilter((ToolbarEvent) event);
        } else if (event != null) {
            fragment.applyItems(null, false);
        }
    }
}
