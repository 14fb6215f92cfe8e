// Stands in for RxJava 2's io.reactivex.internal.operators.maybe.MaybeSwitchIfEmpty under its obfuscated name.
package un;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public final class h_2<T> extends Maybe<T> {
    final MaybeSource<T> source;
    final MaybeSource<? extends T> other;

    public h_2(MaybeSource<T> source, MaybeSource<? extends T> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe.wrap(source).switchIfEmpty(other).subscribe(observer);
    }
}
