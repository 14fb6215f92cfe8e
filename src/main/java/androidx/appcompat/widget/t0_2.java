package androidx.appcompat.widget;

import app.download.ArticlePreviewViewHolder;
import app.download.ViewRefreshRunnable;

/**
 * The app's own shared Runnable (not an AppCompat class: the build only placed it in this
 * package). target is the captured receiver, kind selects the body. Kind 4: the reader offers to download its issue again. Kind 10: an
 * ArticlePreviewViewHolder's title, summary, image and text views are laid out again.
 */
public final class t0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public t0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                // The reader's issue is no longer downloaded: it offers to download it again.
                com.evsanor.pressreader.android.NewspaperView view = (com.evsanor.pressreader.android.NewspaperView) target;
                view.checkIssueDownloaded(new ob.a0_2(view, 0), view.item);
                return;
            }
            case 10: {
                ArticlePreviewViewHolder holder = (ArticlePreviewViewHolder) target;
                new ViewRefreshRunnable(holder.titleView, holder.bodyView, holder.imageContainer, holder.textContainer).run();
                return;
            }
        }
    }
}
