package app.results;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes results from where they are produced to whoever listens for them, by key and type.
 */
public final class ResultsService {
    private final List<Subscription> subscriptions = new ArrayList<>();

    /** Registers the callback for results of the given key and type until it is cancelled. */
    public synchronized Subscription listen(String key, int type, Callback callback) {
        Subscription subscription = new Subscription(this, key, type, callback);
        subscriptions.add(subscription);
        return subscription;
    }

    /** Hands the result to every callback listening for its key and type. */
    public void deliver(String key, int type, Object result) {
        List<Subscription> matching = new ArrayList<>();
        synchronized (this) {
            for (Subscription subscription : subscriptions) {
                if (subscription.type == type && subscription.key.equals(key)) {
                    matching.add(subscription);
                }
            }
        }
        for (Subscription subscription : matching) {
            subscription.callback.onResult(result);
        }
    }

    synchronized void remove(Subscription subscription) {
        subscriptions.remove(subscription);
    }

    /** Receives a result. */
    public interface Callback {
        void onResult(Object result);
    }

    /** One registration; cancel() ends it. */
    public static final class Subscription {
        public final ResultsService service;
        public final String key;
        public final int type;
        public final Callback callback;

        Subscription(ResultsService service, String key, int type, Callback callback) {
            this.service = service;
            this.key = key;
            this.type = type;
            this.callback = callback;
        }

        public void cancel() {
            service.remove(this);
        }
    }
}
