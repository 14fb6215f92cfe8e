package kym;

import android.content.Context;

import app.dispatch.ProgressDialogCallback;
import app.dispatch.RegistrationEvent;
import config.AppConfiguration;
import source.ServiceSource;

/**
 * Builds the endpoint of the KYM analytics service, on the current service's server.
 */
public class KymRequestFactory implements ProgressDialogCallback {
    public static final String ANALYTICS_PATH = "kym/analytics";

    public final Context context;
    public final ServiceSource serviceSource;
    public final AppConfiguration configuration;

    public KymRequestFactory(Context context, ServiceSource serviceSource, AppConfiguration configuration) {
        this.context = context;
        this.serviceSource = serviceSource;
        this.configuration = configuration;
    }

    /**
     * The endpoint is read when the request runs, so it follows a change of service.
     */
    public jn.u_2<RegistrationEvent> createRequest() {
        return jn.u_2.r(() -> new RegistrationEvent(serviceSource.getService().baseUrl + ANALYTICS_PATH));
    }

    @Override
    public jn.u_2<RegistrationEvent> fetch() {
        return createRequest();
    }
}
