package app.helpers;

import java.util.HashMap;

import app.serviceevents.ServiceEvent;

/**
 * Actions put off until the user has signed in: each waits for the event that ends the sign-in,
 * and runs when it comes.
 */
public final class AdvertisingIdHelper {
    public final HashMap<Class<?>, Runnable> map;

    public AdvertisingIdHelper(int capacity) {
        this.map = new HashMap<>(capacity);
    }

    /** Runs action when the next service event comes; it replaces an action already waiting. */
    public void defer(Runnable action) {
        map.put(ServiceEvent.class, action);
    }

    /** Runs the action waiting for the event, if any. */
    public void run(Class<?> event) {
        Runnable action = map.remove(event);
        if (action != null) {
            action.run();
        }
    }
}
