// Stands in for kotlinx.coroutines.flow.Flow under its obfuscated name: wraps a real flow.
package pr;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class b_2<T> implements Flow<T> {
    public final Flow<T> flow;

    public b_2(Flow<T> flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super kotlin.Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
