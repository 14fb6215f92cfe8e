package app.tracking;

import androidx.lifecycle.ViewModel;
import app.model.ServiceLookup;
import config.AppConfiguration;
import config.UserSettings;

/**
 * View model of the tracking screen: the app configuration, the user settings and the services.
 */
public final class TrackingViewModel extends ViewModel {
    public final AppConfiguration appConfiguration;
    public final UserSettings userSettings;
    public final ServiceLookup serviceLookup;

    public TrackingViewModel(AppConfiguration appConfiguration, UserSettings userSettings, ServiceLookup serviceLookup) {
        this.appConfiguration = appConfiguration;
        this.userSettings = userSettings;
        this.serviceLookup = serviceLookup;
    }
}
