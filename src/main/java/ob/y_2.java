package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: hides the toolbars when they may hide; kind 1: closes the navigation (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class y_2 implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public y_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.isFinishing())
            return;
        if (kind == 0) {
            if (view.canHideToolbar())
                view.hideToolbars();
        } else {
            view.closeNavigation();
        }
    }
}
