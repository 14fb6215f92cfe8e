package app.rx;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** The source's values, each passed through the mapper. */
public final class TransformedObservable<T, R> extends Flowable<R> {
    public final Publisher<T> source;
    public final Function<? super T, ? extends R> mapper;

    public TransformedObservable(Publisher<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> subscriber) {
        Flowable.fromPublisher(source).map(mapper).subscribe(subscriber);
    }
}
