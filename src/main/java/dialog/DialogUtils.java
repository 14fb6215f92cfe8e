package dialog;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.RouterFragment;

import transitions.AccountAuthorizer;

/** Opening named pages in a router. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Opens the page with the arguments in the router. */
    public static void navigate(RouterFragment router, String page, Bundle args) {
        args.putString(AccountAuthorizer.PAGE, page);
        AccountAuthorizer.INSTANCE.navigate(router, args);
    }
}
