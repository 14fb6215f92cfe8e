package app.events;

import java.util.List;

/**
 * Posted on the event bus after the service's settings were updated from a reply.
 */
public class SettingsUpdatedEvent {
    public final List<String> entries;

    public SettingsUpdatedEvent(List<String> entries) {
        this.entries = entries;
    }
}
