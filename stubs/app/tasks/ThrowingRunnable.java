// Stands in for RxJava 2's io.reactivex.functions.Action under a readable name.
package app.tasks;

import io.reactivex.functions.Action;

public interface ThrowingRunnable extends Action {
}
