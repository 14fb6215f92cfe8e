package app.analytics.events;

import android.os.Bundle;

/**
 * Receives each analytics event, by name with its parameters.
 */
public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle bundle);
}
