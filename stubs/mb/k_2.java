// Stands in for the Marfeel Compass SDK's suspend block that tracks an event on its tracker,
// which no registry here serves. It sends nothing.
package mb;

import ib.e;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class k_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public k_2(a_2 tracker, e event, Continuation<? super Unit> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
