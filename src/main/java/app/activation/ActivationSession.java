package app.activation;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;

import app.model.Lifecycle;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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

    /**
     * Activates the user name on the named service; with no name, asks the server for the account's
     * services first and lets the user choose among them (ResultConsumer2 kind 0).
     */
    public void activate(String userName, String password, String parameter, String serviceName) {
        ServiceContext owner = new ServiceContext(this.context);
        if (serviceName == null) {
            Single.fromCallable(new ServiceNamesCall(owner, userName, password, parameter))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultConsumer2(this, userName, password, parameter, 0), new ResultHandler(this, userName, password, parameter, 0));
        } else {
            // The device's own account gives way to the user's, whose settings it carries over (RegisterServiceCall).
            Service device = services.getCurrentService();
            Single.fromCallable(new RegisterServiceCall(owner, device != null && device.hasDeviceAccount() ? device : null, serviceName, userName, password, parameter))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ServiceHandler(this, 1), new ServiceHandler(this, 0));
        }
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
        } else {
            session.fail();
        }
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
