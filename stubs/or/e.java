// Stands in for kotlinx.coroutines.channels.Channel under its obfuscated name: the send side
// (a_2) of a real channel that is also read as a flow (ms.a_2.n0).
package or;

import kotlinx.coroutines.channels.Channel;

public final class e<E> extends a_2<E> {
    public e(Channel<E> channel) {
        super(channel);
    }
}
