// Stands in for RxJava 2's io.reactivex.SingleOnSubscribe under its obfuscated name: a is subscribe.
package jn;

public interface x_2<T> {
    void a(v_2<T> emitter) throws Exception;
}
