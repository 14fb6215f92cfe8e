package app.playlist;

/**
 * An audio playlist: events tells of item changes, progress of the playing position, states of
 * the player state. listener is told of the playlist's changes.
 */
public class Playlist {
    public Object listener;
    public final ho.a_2<Object> events = new ho.a_2<>();
    public final ho.a_2<Object> progress = new ho.a_2<>();
    public final ho.a_2<Object> states = new ho.a_2<>();
}
