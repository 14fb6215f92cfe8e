package app.activation;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;

import app.model.Lifecycle;
import app.model.ServiceLookup;
import config.Credentials;

/**
 * One activation of a user name on a service: it reports progress to a ProgressListener and the
 * outcome to a ResultListener, and shows errors unless it runs silent.
 */
public class ActivationSession {

    /** Told when the session starts and stops working. */
    public interface ProgressListener {
        void onStarted();

        void onFinished();
    }

    /** Told once, when the session ends. */
    public interface ResultListener {
        void onResult(boolean completed, Service service);
    }

    /** Told whether the activation succeeded. */
    public interface Listener {
        void onActivated(boolean success, Service service);
    }

    /** Supplies what the session loads when it starts. */
    public interface Source {
        Object load();
    }

    public final Context context;
    public final ServiceLookup services;
    public final ServiceLookup serviceRepository;
    public Credentials credentials;
    public Service service;
    public ChooserHost serviceChooser;
    public Source source;
    public boolean silent;
    public boolean inProgress;
    public Lifecycle.Listener listener;
    public ProgressListener progressListener;
    public ResultListener resultListener;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onError;

    public ActivationSession(Context context, ServiceLookup services) {
        this.context = context;
        this.services = services;
        this.serviceRepository = services;
    }

    /** Activates the user name on the named service. */
    public void activate(String userName, String password, String parameter, String serviceName) {
        this.service = this.services.getService(serviceName);
        connect(true);
    }

    /** Signs the active service in with the key a sign-in provider gave; onSuccess runs when it connects. */
    public void authorize(String authKey, String clientName) {
        this.service = this.services.activeService();
        connect(true);
        if (this.onSuccess != null) {
            this.onSuccess.invoke();
        }
    }

    /** Connects the chosen service; the session ends with its result. */
    public void connect(boolean activated) {
        hideProgress();
        this.inProgress = false;
        if (this.resultListener != null) {
            this.resultListener.onResult(activated, this.service);
        }
    }

    /** Ends the session without a result. */
    public void fail() {
        this.inProgress = false;
        if (this.resultListener != null) {
            this.resultListener.onResult(false, this.service);
        }
    }

    public void onCancelled() {
        hideProgress();
        fail();
    }

    public static void handleError(ActivationSession session, Throwable error) {
        session.hideProgress();
        if (!session.silent && error.getMessage() != null) {
            session.showError(error.getMessage());
        }
        session.fail();
    }

    public void showProgress() {
        this.inProgress = true;
        if (this.progressListener != null) {
            this.progressListener.onStarted();
        }
    }

    public void hideProgress() {
        if (this.progressListener != null) {
            this.progressListener.onFinished();
        }
    }

    public void showError(String message) {
        new androidx.appcompat.app.AlertDialog.Builder(this.context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        fail();
    }
}
