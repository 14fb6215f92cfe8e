package app.search;

import android.view.View;

import transitions.AccountAuthorizer;

/** The search button of the publications list opens the search page with the list's text. */
public final class SearchClickAction implements View.OnClickListener {
    public final PublicationsListFragment fragment;

    public SearchClickAction(PublicationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AccountAuthorizer.INSTANCE.openSearch(AccountAuthorizer.routerFor(view.getContext()), fragment.getViewModel().searchText, null, null, -1);
    }
}
