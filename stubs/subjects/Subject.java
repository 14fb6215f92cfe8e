// Stands in for io.reactivex.subjects.Subject (RxJava 2) under a readable name: an observable that
// is also an observer; ho.a_2 (BehaviorSubject) is one.
package subjects;

import io.reactivex.Observer;

public abstract class Subject<T> extends jn.o_2<T> implements Observer<T> {
}
