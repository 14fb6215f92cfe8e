// Stands in for RxJava 2's io.reactivex.internal.operators.maybe.MaybeJust under its obfuscated name.
package un;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;


public final class d_2<T> extends Maybe<T> {
    final T value;

    public d_2(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe.just(value).subscribe(observer);
    }
}
