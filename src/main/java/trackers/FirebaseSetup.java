package trackers;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.AppConfiguration;

/**
 * Sends the app's analytics events to Firebase Analytics.
 */
public class FirebaseSetup extends BaseTracker {
    public final FirebaseAnalytics firebaseAnalytics;
    public final AppConfiguration configuration;

    public FirebaseSetup(FirebaseAnalytics firebaseAnalytics, AppConfiguration configuration) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.configuration = configuration;
    }

    @Override
    public void logEvent(String eventName, String value) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.VALUE, value);
        firebaseAnalytics.logEvent(eventName, params);
    }

    @Override
    public void setAnalyticsEnabled(boolean selected) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(selected);
    }

    @Override
    public void bindService(String serviceName, Service service) {
        firebaseAnalytics.setUserId(service != null ? service.getUserId() : null);
    }
}
