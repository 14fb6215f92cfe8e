package download;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Navigator;
import issuelist.IssueList;
import mylibrary.DownloadCallback;
import reading.ViewMode;

/**
 * Queues the download of an issue in another language version and tells the caller.
 */
public class Downloader {
    /** The requests queued so far, oldest first. */
    public static final List<Request> queue = new ArrayList<>();

    /** A language version differs from the current one when its code differs; text view reads it from the server. */
    public boolean needsDownload(IssueList.Item current, IssueList.Item item, ViewMode mode) {
        return mode == ViewMode.TEXT_VIEW && !item.code.equals(current.code);
    }

    public void download(Context context, Request request, Navigator.EventSource source, DownloadCallback callback) {
        queue.add(request);
        callback.onQueued(request, source);
    }

    /** From the version being read to the one chosen. */
    public static final class Request {
        public final IssueList.Item current;
        public final IssueList.Item item;

        public Request(IssueList.Item current, IssueList.Item item) {
            this.current = current;
            this.item = item;
        }
    }
}
