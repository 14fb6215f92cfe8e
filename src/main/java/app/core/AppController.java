package app.core;

import android.app.Activity;

import app.feed.FeedFactory;

/** App-wide steps the home screen asks for: the RSS feed loaded ahead, and an opened newspaper reported. */
public final class AppController {

    /** Builds the feed of the current service now, so the RSS home finds it ready. */
    public void preloadFeeds() {
        FeedFactory.current = FeedFactory.factory.create();
    }

    /** Reports to the analytics trackers that the home screen opened a newspaper's issues. */
    public void onNewspaperOpened(Activity activity) {
        ServiceLocator.getInstance().notificationManager.logEvent("newspaper_opened", activity.getClass().getSimpleName());
    }
}
