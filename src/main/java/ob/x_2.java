package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: places the web viewer again once the document and layout are there (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class x_2 implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public x_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!view.isFinishing())
            view.updateWebViewer();
    }
}
