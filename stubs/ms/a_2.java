// Stands in for Kotlin library functions that the build merged under one obfuscated name:
// listOf(element), listOf(vararg), mutableListOf(vararg) (kotlin.collections.CollectionsKt) and
// receiveAsFlow (kotlinx.coroutines.flow.FlowKt), also for the obfuscated channel or.e.
package ms;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class a_2 {
    private a_2() {
    }

    /** listOf(element) */
    public static <T> List<T> T(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> U(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** mutableListOf(vararg) */
    @SafeVarargs
    public static <T> List<T> b0(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** receiveAsFlow(channel) */
    public static <T> Flow<T> n0(ReceiveChannel<? extends T> channel) {
        return FlowKt.receiveAsFlow(channel);
    }

    /** receiveAsFlow(channel) for the channel behind the obfuscated or.e. */
    public static <T> pr.b_2<T> n0(or.e<T> channel) {
        return new pr.b_2<>(FlowKt.receiveAsFlow(channel.channel));
    }
}
