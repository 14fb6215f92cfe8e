// Stands in for RxJava 2's io.reactivex.MaybeOnSubscribe under its obfuscated name.
package jn;

public interface n_2<T> {
    void emit(m_2<T> emitter) throws Exception;
}
