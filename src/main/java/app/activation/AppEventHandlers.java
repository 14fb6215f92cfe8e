package app.activation;

import app.events.AppEvent;
import io.reactivex.functions.Consumer;

/**
 * Handles the app events that ServiceLocator subscribes to on the bus.
 */
public final class AppEventHandlers {
    public static final Consumer<AppEvent> onAppEvent = event -> ot.a_2.a.a("AppEvent %s", event);

    private AppEventHandlers() {
    }
}
