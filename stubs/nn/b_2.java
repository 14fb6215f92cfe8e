// Stands in for RxJava 2's io.reactivex.functions.BiConsumer under its obfuscated name: m is accept.
package nn;

public interface b_2<T1, T2> extends io.reactivex.functions.BiConsumer<T1, T2> {
    void m(T1 t1, T2 t2) throws Exception;

    @Override
    default void accept(T1 t1, T2 t2) throws Exception {
        m(t1, t2);
    }
}
