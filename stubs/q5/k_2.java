// Stands in for DataTransport's Uploader under its obfuscated name; i is its client-metrics store,
// whose b() resets the metrics; c is its event store, where B is hasPendingEventsFor: nothing is
// stored here, so no event is ever pending.
package q5;

public class k_2 {
    public a_3 i;
    public final EventStore c = new EventStore();

    public static final class EventStore {
        public boolean B(k5.m_2 transportContext) {
            return false;
        }
    }

    public interface a_3 {
        Object b();
    }
}
