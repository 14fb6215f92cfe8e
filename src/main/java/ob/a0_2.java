package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: retries the issue download; kind 1: opens the actions menu again after a relayout (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class a0_2 implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public a0_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            download.DownloadRetry.count++;
            view.item.startDownload();
            // The reader asked for it: the download begins at once.
            view.item.beginDownload();
            view.updateDownloadProgress();
        } else {
            view.showActionMenu(null, true, true, false);
        }
    }
}
