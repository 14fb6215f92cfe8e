// Stands in for io.reactivex.subjects.BehaviorSubject (RxJava 2) under its obfuscated name:
// r(value) is createDefault, c(value) onNext, s() getValue.
package ho;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public final class a_2<T> extends subjects.Subject<T> {
    public final BehaviorSubject<T> subject;

    public a_2() {
        this.subject = BehaviorSubject.create();
    }

    private a_2(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    /** BehaviorSubject.createDefault */
    public static <T> a_2<T> r(T defaultValue) {
        return new a_2<>(BehaviorSubject.createDefault(defaultValue));
    }

    /** BehaviorSubject.onNext */
    public void c(T value) {
        subject.onNext(value);
    }

    /** BehaviorSubject.onNext */
    public void update(T value) {
        subject.onNext(value);
    }

    /** BehaviorSubject.getValue */
    public T s() {
        return subject.getValue();
    }

    public T getValue() {
        return subject.getValue();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
