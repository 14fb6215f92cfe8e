// Stands in for Google DataTransport's TransportContext under its obfuscated name.
package k5;

public final class m_2 {
    public final String backendName;
    public final h5.d_2 priority;

    public m_2(String backendName, h5.d_2 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** getPriority() */
    public h5.d_2 d() {
        return priority;
    }

    /** withPriority(priority) */
    public m_2 e(h5.d_2 priority) {
        return new m_2(backendName, priority);
    }
}
