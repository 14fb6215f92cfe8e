package bus;

import org.reactivestreams.Subscriber;

import io.reactivex.BackpressureStrategy;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app-wide event bus: post hands an event to every current listener of its type. The callers
 * name the one instance and the listening call several ways.
 */
public final class EventBus {
    public static final EventBus instance = new EventBus();
    public static final EventBus INSTANCE = instance;
    public static final EventBus DEFAULT = instance;
    public static final EventBus bus = instance;
    public static final EventBus main = instance;
    public static final EventBus shared = instance;

    private final Subject<Object> events = PublishSubject.create().toSerialized();

    public void post(Object event) {
        events.onNext(event);
    }

    /** The events of the given type posted from now on. */
    public <T> jn.i_2<T> listen(final Class<T> type) {
        return new jn.i_2<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) {
                events.ofType(type).toFlowable(BackpressureStrategy.BUFFER).subscribe(subscriber);
            }
        };
    }

    public <T> jn.i_2<T> observe(Class<T> type) {
        return listen(type);
    }

    public <T> jn.i_2<T> ofType(Class<T> type) {
        return listen(type);
    }

    public <T> jn.i_2<T> forEvent(Class<T> type) {
        return listen(type);
    }
}
