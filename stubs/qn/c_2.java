// Stands in for RxJava 2's io.reactivex.internal.fuseable.FuseToObservable under its obfuscated name:
// c is fuseToObservable.
package qn;

public interface c_2<T> {
    jn.o_2<T> c();
}
