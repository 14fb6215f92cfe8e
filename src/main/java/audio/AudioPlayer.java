package audio;

/** The audio (listen) player of the app; State is what it is doing now. */
public final class AudioPlayer {

    public enum State {
        Idle,
        Loading,
        Playing,
        Paused,
        Stopped
    }
}
