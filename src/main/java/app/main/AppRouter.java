package app.main;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.RouterFragment;

import transitions.AccountAuthorizer;

/** Opens the app's pages that lists link to, through the navigation controller. */
public final class AppRouter {
    public final AccountAuthorizer navigation;

    public AppRouter(AccountAuthorizer navigation) {
        this.navigation = navigation;
    }

    /**
     * Opens a newspaper's issue page; date is yyyyMMdd, or empty for the latest issue. source
     * tells where the reader came from.
     */
    public void openNewspaper(RouterFragment router, String title, String cid, String date, String source) {
        Bundle args = navigation.buildIssueArgs(title, cid, date, null, false);
        args.putString("source", source);
        navigation.open(router, "issue", args, -1);
    }
}
