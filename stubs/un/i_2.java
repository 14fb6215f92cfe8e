// Stands in for RxJava 2's io.reactivex.internal.operators.maybe.MaybeToSingle under its obfuscated name:
// the Maybe's item, or NoSuchElementException if it is empty.
package un;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.SingleObserver;

public final class i_2<T> extends jn.Single<T> {
    final MaybeSource<T> source;

    public i_2(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Maybe.wrap(source).toSingle().subscribe(observer);
    }
}
