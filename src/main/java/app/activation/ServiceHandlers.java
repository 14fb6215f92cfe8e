package app.activation;

import app.serviceevents.ServiceEvent;
import io.reactivex.functions.Consumer;

/**
 * The RxJava error handler and the service event handler that ServiceLocator installs.
 */
public final class ServiceHandlers {
    public static final Consumer<Throwable> errorHandler = error -> ot.a_2.a.d(error);
    public static final Consumer<ServiceEvent> onServiceEvent = event -> ot.a_2.a.a("ServiceEvent %s", event);

    private ServiceHandlers() {
    }
}
