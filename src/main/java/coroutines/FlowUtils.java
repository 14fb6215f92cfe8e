package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Flow helpers for Java callers. */
public final class FlowUtils {

    /** Emits value into flow from a coroutine of scope, so a full flow waits without blocking the caller. */
    public static <T> void emit(MutableSharedFlow<T> flow, CoroutineScope scope, T value) {
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (s, continuation) -> flow.emit(value, continuation);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
