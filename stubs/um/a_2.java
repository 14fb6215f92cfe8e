// Stands in for dagger.Lazy under its obfuscated name: a value made on the first get() and kept.
package um;

public interface a_2<T> {
    T get();
}
