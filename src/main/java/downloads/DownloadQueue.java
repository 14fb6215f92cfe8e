package downloads;

/** The queue of items to download; a Change is posted whenever items join or leave it. */
public final class DownloadQueue {

    public static final class Change {
    }
}
