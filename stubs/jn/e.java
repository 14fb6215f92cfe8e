// Stands in for RxJava 2's io.reactivex.CompletableOnSubscribe under its obfuscated name: h is subscribe.
package jn;

public interface e {
    void h(c_2 emitter) throws Exception;
}
