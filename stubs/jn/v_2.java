// Stands in for RxJava 2's io.reactivex.SingleEmitter under its obfuscated name: a is onSuccess.
package jn;

public interface v_2<T> extends io.reactivex.SingleEmitter<T> {
    default void a(T value) {
        onSuccess(value);
    }
}
