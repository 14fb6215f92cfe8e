package app.dispatch;

import tracking.DownloadState;

/** How a dispatched task ended; the download tracker reads it as the state of the download. */
public class DispatchResult extends DownloadState {

    public DispatchResult(boolean success) {
        super(success);
    }
}
