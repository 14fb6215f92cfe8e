package app.events;

import transitions.NavigationTargets;

/**
 * A navigation bar item was clicked.
 */
public final class NavTargetEvent {
    public final NavigationTargets.Item item;

    public NavTargetEvent(NavigationTargets.Item item) {
        this.item = item;
    }
}
