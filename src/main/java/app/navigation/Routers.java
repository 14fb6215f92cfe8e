package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.evsanor.pressreader.android.core.RouterFragment;

import transitions.AccountAuthorizer;

/** Finds the router of the activity a context belongs to. */
public final class Routers {
    private Routers() {
    }

    public static RouterFragment find(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? AccountAuthorizer.findRouterFragment((Activity) context) : null;
    }
}
