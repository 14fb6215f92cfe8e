package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: "redownload" was chosen for files that do not validate: the issue is scheduled for download again (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class n_2 implements android.content.DialogInterface.OnClickListener {
    public final NewspaperView view;
    public final int kind;

    public n_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        view.item.isDownloaded = false;
        view.item.downloadProgress = 0;
        view.item.resetDownload();
        view.item.startDownload();
        view.item.beginDownload();
        view.updateDownloadProgress();
    }
}
