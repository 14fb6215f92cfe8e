package events;

/**
 * A resource loaded for a key.
 */
public final class ResourceEvent {
    public final String key;
    public final Object value;

    public ResourceEvent(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
