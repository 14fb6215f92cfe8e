package listeners;

import androidx.lifecycle.Observer;

import app.search.PublicationsListFragment;

/** Kind 9: the listing changed; the publications list shows its state in the toolbar again. */
public final class FragmentObserver implements Observer<Object> {
    public final PublicationsListFragment fragment;
    public final int kind;

    public FragmentObserver(PublicationsListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object event) {
        fragment.applyItems(null, false);
    }
}
