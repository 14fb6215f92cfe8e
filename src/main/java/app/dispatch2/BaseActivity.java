package app.dispatch2;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.evsanor.pressreader.android.core.RouterFragment;

/**
 * The app's activities: each has a main router for pages and a dialog router for modal pages.
 */
public class BaseActivity extends AppCompatActivity implements app.accounts.ActivityHolder {

    /** Posted on the event bus when navigation is requested. */
    public static class NavigationEvent {
    }

    public RouterFragment getRouter() {
        return null;
    }

    /** A sign-in asked for a result (AccountAuthorizer.signInForResult) opens in this activity's routers. */
    @Override
    public Object getActiveAccount() {
        return this;
    }

    public RouterFragment getDialogRouter() {
        return null;
    }

    public boolean usesDefaultToolbar() {
        return true;
    }

    /** Hands an activity result to the fragments of the routers. */
    public void deliverActivityResult(int requestCode, int resultCode, Intent data) {
        RouterFragment router = getRouter();
        if (router != null) {
            router.onActivityResult(requestCode, resultCode, data);
        }
        RouterFragment dialogRouter = getDialogRouter();
        if (dialogRouter != null) {
            dialogRouter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
