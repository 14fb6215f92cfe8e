// Stands in for RxJava 2's io.reactivex.Single, called by its real name with the obfuscated members of jn.u_2.
package jn;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public abstract class Single<T> extends u_2<T> {

    static <T> Single<T> of(final SingleSource<T> source) {
        return new Single<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <T> Single<T> just(T item) {
        return of(io.reactivex.Single.just(item));
    }
}
