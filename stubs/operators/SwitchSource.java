// Stands in for RxJava 2's SingleFlatMap under a readable name: the Single's value is mapped to the
// SingleSource whose value is emitted.
package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SwitchSource<T, R> extends Single<R> {
    final SingleSource<T> source;
    final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    public SwitchSource(SingleSource<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        Single.wrap(source).flatMap(mapper).subscribe(observer);
    }
}
