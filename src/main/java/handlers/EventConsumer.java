package handlers;

import io.reactivex.functions.Consumer;

/**
 * Receives the home feed events a feed card listens to while it is bound. The card holds the
 * subscription only to release it with its other work; the event itself needs nothing here.
 */
public final class EventConsumer implements Consumer<Object> {
    public static final EventConsumer INSTANCE = new EventConsumer();

    @Override
    public void accept(Object event) {
    }
}
