// Stands in for RxJava 2's io.reactivex.Maybe under a readable name (the type of an observeOn step).
package reactive;

public abstract class StatusObservable<T> extends io.reactivex.Maybe<T> {
}
