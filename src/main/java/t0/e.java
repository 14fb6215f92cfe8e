package t0;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 4: the page still shown after the tracking delay is counted as read (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class e implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public e(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.readingTracker != null)
            view.readingTracker.flush();
    }
}
