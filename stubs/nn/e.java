// Stands in for RxJava 2's io.reactivex.functions.Consumer under its obfuscated name.
package nn;

public interface e<T> extends io.reactivex.functions.Consumer<T> {
}
