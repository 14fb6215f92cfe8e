// Stands in for RxJava 2's io.reactivex.FlowableOnSubscribe under its obfuscated name: c is subscribe.
package jn;

public interface k_2<T> {
    void c(j_2<T> emitter) throws Exception;
}
