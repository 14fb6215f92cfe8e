// Stands in for kotlinx.coroutines.channels.SendChannel under its obfuscated name: wraps the real
// channel, which send(element, continuation) feeds.
package or;

import kotlinx.coroutines.channels.Channel;

public class a_2<E> {
    public final Channel<E> channel;

    public a_2(Channel<E> channel) {
        this.channel = channel;
    }
}
