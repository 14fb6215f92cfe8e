// Stands in for RxJava 2's io.reactivex.MaybeEmitter under its obfuscated name.
package jn;

public interface m_2<T> extends io.reactivex.MaybeEmitter<T> {
}
