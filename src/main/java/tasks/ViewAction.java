package tasks;

import android.view.View;

/** Work posted to a view; kind 12: the view lays itself out and draws again after its picture changed. */
public final class ViewAction implements Runnable {
    public final View view;
    public final int kind;

    public ViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestLayout();
        view.invalidate();
    }
}
