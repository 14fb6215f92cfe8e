package app.subjects;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the last value emitted and hands each new one to its observers.
 */
public final class ValueSubject<T> {
    public final BehaviorSubject<T> subject = BehaviorSubject.create();

    public void emit(T value) {
        subject.onNext(value);
    }
}
