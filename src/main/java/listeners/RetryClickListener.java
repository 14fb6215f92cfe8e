package listeners;

import android.view.View;

import app.observers.ViewClickListener;
import app.search.PublicationsListFragment;

/** Kind 20: the retry button of the publications list; ViewClickListener 20 reads the list's filter again. */
public final class RetryClickListener implements View.OnClickListener {
    public final PublicationsListFragment fragment;
    public final int kind;

    public RetryClickListener(PublicationsListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new ViewClickListener(fragment, kind).onClick(view);
    }
}
