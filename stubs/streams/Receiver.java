// Stands in for RxJava 2's io.reactivex.Observer under a readable name.
package streams;

public interface Receiver<T> extends io.reactivex.Observer<T> {
}
