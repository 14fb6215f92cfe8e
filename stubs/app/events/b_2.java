// Stands in for Google DataTransport's AutoValue_PersistedEvent under its obfuscated name.
package app.events;

public final class b_2 extends j_2 {
    public b_2(long id, k5.m_2 context, k5.h_2 event) {
        super(id, context, event);
    }
}
