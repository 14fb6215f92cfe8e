package account;

import android.app.ProgressDialog;

/** Runs when an account request of DownloadActivity ends: closes its progress dialog. */
public final class RefreshCompleteHandler implements io.reactivex.functions.Action {
    public final DownloadActivity activity;
    public final ProgressDialog progress;
    public final int kind;

    public RefreshCompleteHandler(DownloadActivity activity, ProgressDialog progress, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            progress.dismiss();
        }
    }
}
