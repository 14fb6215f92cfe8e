package app.activation;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;

import app.core.ServiceLocator;
import app.tasks.ThrowingRunnable;
import config.AppConfiguration;
import transitions.AccountAuthorizer;

/**
 * The state of one sign-in to a service: what it signs in with, the last error and the way to
 * retry it, and the service it ended with.
 */
public class ServiceContext {

    public final Context context;
    public final ServiceAuthorizer authorizer;
    public final AppConfiguration config;
    /** Opens the sign-in pages in a router (DialogClickHandler's retry). */
    public final AccountAuthorizer router;
    public String sessionKey;
    public Throwable status;
    public ThrowingRunnable retry;
    public Service currentService;

    public ServiceContext(Context context) {
        this.context = context;
        this.authorizer = ServiceLocator.getInstance().getOfflineStore();
        this.config = ServiceLocator.getInstance().getAppConfiguration();
        this.router = ServiceLocator.getInstance().getAccounts();
    }

    public void authorize(String userName, String password, String clientName, String extraXml) {
        this.sessionKey = authorizer.buildAuthXml(userName, password, clientName, extraXml);
    }

    public void handleError(Throwable error, ThrowingRunnable retry) {
        this.status = error;
        this.retry = retry;
    }

    public void handleError(Throwable error, String message) {
        this.status = error;
    }

    public void handleFailure(Throwable error, ThrowingRunnable retry) {
        handleError(error, retry);
    }

    public void handleService(boolean created, Service service) {
        this.currentService = service;
        this.status = null;
    }

    public void refresh(boolean reload) {
        if (reload) {
            authorizer.serviceStore.refresh();
        }
        this.currentService = authorizer.serviceStore.getCurrentService();
    }

    public void onCancelled() {
        this.status = null;
        this.retry = null;
    }
}
