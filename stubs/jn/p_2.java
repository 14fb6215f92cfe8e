// Stands in for RxJava 2's io.reactivex.ObservableEmitter under its obfuscated name: c is onNext.
package jn;

public interface p_2<T> extends io.reactivex.ObservableEmitter<T> {
    default void c(T value) {
        onNext(value);
    }
}
