package tracking;

/**
 * How a download ended.
 */
public class DownloadState {
    public final boolean success;

    public DownloadState(boolean success) {
        this.success = success;
    }
}
