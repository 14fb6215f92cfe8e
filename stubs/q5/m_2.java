// Stands in for DataTransport's WorkInitializer under its obfuscated name: b is its event store
// (u loads the active transport contexts), c its work scheduler (a schedules a context).
package q5;

public class m_2 {
    public Store b;
    public Scheduler c;

    public interface Store {
        Iterable<k5.m_2> u();
    }

    public interface Scheduler {
        void a(k5.m_2 context, int attempt);
    }
}
