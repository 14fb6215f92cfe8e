package app.feed2;

import app.base.ViewEvent;

/**
 * What the user did in the hub's publication search: submitted it (open the results screen), or
 * searched for a text.
 */
public interface RegistrationEvent extends ViewEvent {
    final class Submitted implements RegistrationEvent {
        public static final Submitted INSTANCE = new Submitted();
    }

    final class Cancelled implements RegistrationEvent {
        public final String query;

        public Cancelled(String query) {
            this.query = query;
        }
    }
}
