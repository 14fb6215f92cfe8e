package app.playlist;

/** The playlist of an issue's articles. */
public class IssuePlaylist extends Playlist {
}
