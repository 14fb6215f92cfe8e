// Stands in for RxJava 2's io.reactivex.internal.operators.flowable.FlowableFlatMapCompletableCompletable
// under its obfuscated name.
package tn;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;

public final class n_2<T> extends jn.b_2 {
    final Publisher<T> source;
    final Function<? super T, ? extends CompletableSource> mapper;

    public n_2(Publisher<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Flowable.fromPublisher(source).flatMapCompletable(mapper).subscribe(observer);
    }
}
