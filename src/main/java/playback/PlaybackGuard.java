package playback;

/** Something that holds playback back while it is set; none by default. */
public final class PlaybackGuard {
    private static PlaybackGuard current;

    /** The guard set now; null when playback is free. */
    public static PlaybackGuard current() {
        return current;
    }
}
