package app.listeners;

import app.article.ContextMenuPopup;
import app.serviceevents.ServiceEvent;
import io.reactivex.functions.Consumer;

/** Kind 5: the popup follows a service event and runs what waited for the sign-in. */
public final class ServiceEventListener implements Consumer<ServiceEvent> {
    public final Object target;
    public final int kind;

    public ServiceEventListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(ServiceEvent event) {
        ContextMenuPopup popup = (ContextMenuPopup) target;
        popup.service = event.service;
        popup.subscriptions.run(ServiceEvent.class);
        // A dismissed popup follows no further events.
        if (!popup.isShowing()) {
            popup.serviceEvents.dispose();
        }
    }
}
