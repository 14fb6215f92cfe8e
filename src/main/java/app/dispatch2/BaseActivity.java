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

    /** A result of what this activity started goes on to the routers' pages. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RouterFragment router = getRouter();
        if (router != null) {
            router.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Delivers a result to this activity as if it came back from what the activity started. */
    public void deliverActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
