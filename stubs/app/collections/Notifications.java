// Stands in for RxJava 2's io.reactivex.internal.util.NotificationLite under a readable name:
// acceptFull hands a stored value or terminal signal to the observer.
package app.collections;

import io.reactivex.internal.util.NotificationLite;

final class Notifications {
    private Notifications() {
    }

    static <U> boolean acceptFull(Object item, streams.Receiver<? super U> receiver) {
        return NotificationLite.acceptFull(item, receiver);
    }
}
