package app.tasks;

import android.view.View;

import com.evsanor.pressreader.android.view.VideoWebView;

/** Kind 7: the video page has loaded, so its web view is shown. */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final int kind;

    public IndexedRunnable(Object target, Object first, int kind) {
        this.target = target;
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((VideoWebView) target).webView.setVisibility(View.VISIBLE);
    }
}
