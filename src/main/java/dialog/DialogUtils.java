package dialog;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.RouterFragment;

import transitions.AccountAuthorizer;

/** Opening named pages in a router. */
public final class DialogUtils {
    /** The activity the pages are shown for. */
    public final android.content.Context host;

    private DialogUtils() {
        this.host = null;
    }

    public DialogUtils(android.content.Context host) {
        this.host = host;
    }

    /** Opens the page, with no arguments, in the router. */
    public void show(RouterFragment router, String page) {
        navigate(router, page, new Bundle());
    }

    /** Opens the page with the arguments in the router. */
    public static void navigate(RouterFragment router, String page, Bundle args) {
        args.putString(AccountAuthorizer.PAGE, page);
        AccountAuthorizer.INSTANCE.navigate(router, args);
    }
}
