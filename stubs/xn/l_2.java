// Stands in for RxJava 2's io.reactivex.internal.operators.single.SingleFlatMap under its obfuscated name.
package xn;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class l_2<T, R> extends jn.Single<R> {
    final SingleSource<? extends T> source;
    final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    public l_2(SingleSource<? extends T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        Single.<T>wrap((SingleSource<T>) source).flatMap(mapper).subscribe(observer);
    }
}
