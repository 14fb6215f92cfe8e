package kym;

import android.content.Context;

import com.evsanor.pressreader.android.core.net.RestRequest;

import app.dispatch.DispatchResult;
import app.dispatch.ProgressDialogCallback;
import app.dispatch.RegistrationEvent;
import config.AppConfiguration;
import source.ServiceSource;

/**
 * Builds the endpoint of the KYM analytics service, on the current service's server (its REST root).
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
        return jn.u_2.r(() -> new RegistrationEvent(new RestRequest(serviceSource.getService(), ANALYTICS_PATH).buildUrl()));
    }

    /**
     * Events always may go: App makes this factory only when KYM analytics is on, and an event made
     * offline waits in the offline table.
     */
    @Override
    public jn.u_2<DispatchResult> fetch() {
        return jn.u_2.s(new DispatchResult(true));
    }
}
