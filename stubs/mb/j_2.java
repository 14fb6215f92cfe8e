// Stands in for the Marfeel Compass SDK's suspend block that sets the user id on its tracker,
// which no registry here serves. It stores the id and sends nothing.
package mb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class j_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final a_2 tracker;
    private final String userId;

    public j_2(a_2 tracker, String userId, Continuation<? super Unit> completion) {
        this.tracker = tracker;
        this.userId = userId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        tracker.c = userId;
        return Unit.INSTANCE;
    }
}
