package paging;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.ReplaySubject;

/**
 * The pages one load of a list produces, handed to whoever subscribes, also after they came.
 */
public final class PageEmitter<T> extends Observable<T> {
    public final ReplaySubject<T> pages = ReplaySubject.create();

    public void emit(T page) {
        pages.onNext(page);
    }

    public void onComplete() {
        pages.onComplete();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        pages.subscribe(observer);
    }
}
