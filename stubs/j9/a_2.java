// Stands in for kotlinx.coroutines functions under an obfuscated name: i(context) is
// CoroutineScope(context), which adds a Job when the context has none; h(capacity, overflow, mask) is
// Channel(capacity, onBufferOverflow) with Kotlin default arguments (mask bit 2: default overflow).
package j9;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import rr.d_2;

public final class a_2 {
    private a_2() {
    }

    public static d_2 i(CoroutineContext context) {
        return new d_2(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }

    public static <E> or.e<E> h(int capacity, BufferOverflow overflow, int mask) {
        return new or.e<>(ChannelKt.Channel(capacity, (mask & 2) != 0 ? BufferOverflow.SUSPEND : overflow, null));
    }
}
