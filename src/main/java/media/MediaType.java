package media;

/**
 * Kinds of media that players report events for.
 */
public final class MediaType {
    private MediaType() {
    }

    public enum Kind {
        audio,
        video
    }
}
