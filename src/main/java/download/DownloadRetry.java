package download;

/** How many times in a row an issue download was retried; reset when a new issue is first opened. */
public final class DownloadRetry {
    public static int count;

    private DownloadRetry() {
    }
}
