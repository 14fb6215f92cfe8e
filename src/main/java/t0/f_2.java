package t0;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 4: places the web viewer again once the single page is laid out (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class f_2 implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public f_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!view.isFinishing())
            view.updateWebViewer();
    }
}
