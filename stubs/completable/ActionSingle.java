// Stands in for RxJava 2's io.reactivex.internal.operators.completable.CompletableFromAction under
// a readable name: runs the action when subscribed.
package completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.functions.Action;

public final class ActionSingle extends Completable {
    public final Action action;

    public ActionSingle(Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromAction(action).subscribe(observer);
    }
}
