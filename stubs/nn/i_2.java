// Stands in for RxJava 2's io.reactivex.functions.Predicate under its obfuscated name: j is test.
package nn;

public interface i_2<T> extends io.reactivex.functions.Predicate<T> {
    boolean j(T t) throws Exception;

    @Override
    default boolean test(T t) throws Exception {
        return j(t);
    }
}
