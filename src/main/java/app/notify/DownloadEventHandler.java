package app.notify;

/** Posted when library downloads should be looked at again, e.g. after an item was added to the queue. */
public final class DownloadEventHandler {
}
