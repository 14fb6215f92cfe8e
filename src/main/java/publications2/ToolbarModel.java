package publications2;

import androidx.lifecycle.g0_2;

import events.ToolbarEvent;

/**
 * The publications toolbar's state: the filter events that its buttons post, each followed by null.
 */
public class ToolbarModel {
    private final g0_2<ToolbarEvent> events = new g0_2<>();

    public g0_2<ToolbarEvent> getEvents() {
        return events;
    }
}
