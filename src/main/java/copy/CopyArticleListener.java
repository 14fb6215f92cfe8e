package copy;

import android.app.Dialog;
import com.evsanor.pressreader.android.reading.nativeflow.dialog.CopyArticleView;

/** Closes the copy-article dialog that shows its view. */
public final class CopyArticleListener implements CopyArticleView.Listener {
    public final Dialog dialog;

    public CopyArticleListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
