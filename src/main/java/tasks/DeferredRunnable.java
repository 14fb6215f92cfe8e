package tasks;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Binds the header image once the view has been laid out and has a width. */
public final class DeferredRunnable implements Runnable {
    public final ArticleDetailsView view;
    public final int kind;

    public DeferredRunnable(ArticleDetailsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.bindHeaderImage(view.getWidth());
    }
}
