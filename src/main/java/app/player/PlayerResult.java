package app.player;

import app.playlist.Playlist;

/** The player's answer: the playlist it plays, or null when there is none. */
public final class PlayerResult {
    public final Playlist playlist;

    public PlayerResult(Playlist playlist) {
        this.playlist = playlist;
    }
}
