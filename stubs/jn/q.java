// Stands in for RxJava 2's io.reactivex.ObservableOnSubscribe under its obfuscated name: l is subscribe.
package jn;

public interface q<T> {
    void l(p_2<T> emitter) throws Exception;
}
