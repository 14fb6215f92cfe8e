package events;

/** Posted on the event bus when a download of an issue started or ended. */
public class DownloadEvent {
}
