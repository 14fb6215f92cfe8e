package services;

import android.content.Context;

import config.AppConfiguration;
import config.Credentials;
import network.ServiceConfig;

/**
 * Requests the backend's general information with the app's configuration and credentials.
 */
public final class GeneralInfoService {
    public final AppConfiguration appConfiguration;
    public final ServiceConfig requestHelper;
    public final Credentials generalInfo;
    public final Context context;

    public GeneralInfoService(AppConfiguration appConfiguration, ServiceConfig requestHelper, Credentials generalInfo, Context context) {
        this.appConfiguration = appConfiguration;
        this.requestHelper = requestHelper;
        this.generalInfo = generalInfo;
        this.context = context;
    }
}
