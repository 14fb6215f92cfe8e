package app.playlist;

/** The playlist of the home feed's articles. */
public class HomeFeedPlaylist extends Playlist {
}
