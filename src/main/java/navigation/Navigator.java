package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evsanor.pressreader.android.core.RouterFragment;

import app.core.ServiceLocator;
import transitions.AccountAuthorizer;

/**
 * Opens the app's screens from outside the main screen: the main screen itself, at a destination.
 */
public final class Navigator {
    public static final Navigator INSTANCE = new Navigator();
    public static final Navigator instance = INSTANCE;
    /** Decides and queues the downloads of other language versions. */
    public final download.Downloader downloads = new download.Downloader();

    /** Where the main screen opens. */
    public abstract static class Destination {
        public final String name;

        Destination(String name) {
            this.name = name;
        }

        /** The main screen's first page. */
        public static final class Primary extends Destination {
            public static final Primary instance = new Primary();

            private Primary() {
                super("primary");
            }
        }
    }

    private Navigator() {
    }

    public static final Companion Companion = new Companion();

    /** Finds the routers of the app's screens. */
    public static final class Companion {
        /** The main router of the activity, or null when it has none. */
        public RouterFragment mainRouter(Activity activity) {
            return AccountAuthorizer.findRouterFragment(activity);
        }
    }

    /** The router of the activity's current screen. */
    public static RouterFragment routerOf(Activity activity) {
        return AccountAuthorizer.routerFor(activity);
    }

    /** Starts the reader on an issue given by cid, edition, yyyyMMdd date and service name. */
    public void openIssue(RouterFragment router, String cid, String editionId, String date, String serviceName) {
        AccountAuthorizer accounts = ServiceLocator.getInstance().getAccounts();
        Bundle args = accounts.buildIssueArgs(null, cid, date, serviceName, false);
        args.putString("issue_edition_id", editionId);
        accounts.startActivity(router.getActivity(), args, -1);
    }

    /** The arguments that name an issue: title, cid, date, service, and whether it comes from the reader. */
    public Bundle createIssueBundle(String title, String cid, java.util.Date issueDate, String serviceName, boolean fromReader) {
        String date = issueDate != null ? new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(issueDate) : null;
        return ServiceLocator.getInstance().getAccounts().buildIssueArgs(title, cid, date, serviceName, fromReader);
    }

    /** Opens the comments page of an issue's article or page in the router. */
    public void openComments(RouterFragment router, Bundle args, int requestCode) {
        ServiceLocator.getInstance().getAccounts().open(router, "comments", args, requestCode);
    }

    /** Starts the main screen on top of a cleared task; a null destination opens its first page. */
    public void open(Context context, Destination destination) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("destination", (destination != null ? destination : Destination.Primary.instance).name);
        context.startActivity(intent);
    }
}
