// Stands in for RxJava 2's io.reactivex.functions.Function3 under its obfuscated name: g is apply.
package nn;

public interface f_2<T1, T2, T3, R> extends io.reactivex.functions.Function3<T1, T2, T3, R> {
    R g(T1 t1, T2 t2, T3 t3) throws Exception;

    @Override
    default R apply(T1 t1, T2 t2, T3 t3) throws Exception {
        return g(t1, t2, t3);
    }
}
