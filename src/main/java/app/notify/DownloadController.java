package app.notify;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.library.LibraryItem;

/**
 * The sync worker's download queue: items download one at a time, in the order they were
 * enqueued.
 */
public class DownloadController {
    public final LinkedList<LibraryItem> queue = new LinkedList<>();
    public LibraryItem current;

    public synchronized void enqueue(LibraryItem item) {
        if (current == item || queue.contains(item)) {
            return;
        }
        queue.add(item);
        item.startDownload();
        next();
    }

    /** Starts the next queued item when none is downloading. */
    public synchronized void next() {
        if (current != null && (current.state.get() & LibraryItem.STATE_DOWNLOADING) != 0) {
            return;
        }
        current = queue.poll();
        if (current != null) {
            current.beginDownload();
        }
    }

    public synchronized void cancelByCid(String cid) {
        cancel(item -> cid != null && cid.equals(item.getCid()));
    }

    public synchronized void cancelById(long messageId) {
        cancel(item -> item.messageId == messageId);
    }

    public synchronized List<LibraryItem> getItems() {
        List<LibraryItem> items = new ArrayList<>(queue);
        if (current != null) {
            items.add(0, current);
        }
        return items;
    }

    private void cancel(Matcher matcher) {
        Iterator<LibraryItem> iterator = queue.iterator();
        while (iterator.hasNext()) {
            LibraryItem item = iterator.next();
            if (matcher.matches(item)) {
                item.stopDownloading();
                iterator.remove();
            }
        }
        if (current != null && matcher.matches(current)) {
            current.stopDownloading();
            current = null;
            next();
        }
    }

    private interface Matcher {
        boolean matches(LibraryItem item);
    }
}
