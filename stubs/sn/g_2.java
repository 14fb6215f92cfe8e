// Stands in for RxJava 2's io.reactivex.internal.operators.completable.CompletableFromAction under its obfuscated name.
package sn;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.functions.Action;

public final class g_2 extends jn.b_2 {
    final Action action;

    public g_2(Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromAction(action).subscribe(observer);
    }
}
