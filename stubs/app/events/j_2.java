// Stands in for Google DataTransport's PersistedEvent under its obfuscated name.
package app.events;

public abstract class j_2 {
    private final long id;
    private final k5.m_2 context;
    private final k5.h_2 event;

    protected j_2(long id, k5.m_2 context, k5.h_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    /** getEvent() */
    public k5.h_2 a() {
        return event;
    }

    /** getId() */
    public long b() {
        return id;
    }

    /** getTransportContext() */
    public k5.m_2 c() {
        return context;
    }
}
