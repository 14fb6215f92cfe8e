package observables;

import org.reactivestreams.Publisher;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;

/** The events of a stream that pass a filter, as an Observable. */
public final class EventObservable<T> extends Observable<T> {
    public final Publisher<T> source;
    public final Predicate<? super T> filter;

    public EventObservable(Publisher<T> source, Predicate<? super T> filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.fromPublisher(source).filter(filter).subscribe(observer);
    }
}
