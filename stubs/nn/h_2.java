// Stands in for RxJava 2's io.reactivex.functions.Function under its obfuscated name.
package nn;

public interface h_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
