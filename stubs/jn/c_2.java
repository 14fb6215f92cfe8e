// Stands in for RxJava 2's io.reactivex.CompletableEmitter under its obfuscated name: a is onComplete.
package jn;

public interface c_2 extends io.reactivex.CompletableEmitter {
    default void a() {
        onComplete();
    }
}
