// Stands in for RxJava 2's io.reactivex.functions.BiFunction under its obfuscated name: f is apply.
package nn;

public interface c_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
    R f(T1 t1, T2 t2) throws Exception;

    @Override
    default R apply(T1 t1, T2 t2) throws Exception {
        return f(t1, t2);
    }
}
