package trackers;

import com.comscore.Analytics;

/**
 * Tells Comscore when the user is active in the app and when a screen is viewed.
 */
public class ComscoreSetup extends BaseTracker {

    @Override
    public void resumeSession() {
        Analytics.notifyUxActive();
    }

    @Override
    public void pauseSession() {
        Analytics.notifyUxInactive();
    }

    @Override
    public void trackScreenView() {
        Analytics.notifyViewEvent();
    }
}
