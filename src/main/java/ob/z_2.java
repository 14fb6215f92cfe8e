package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: the navigation panel follows the page once the new layout settled (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class z_2 implements Runnable {
    public final NewspaperView view;
    public final int kind;

    public z_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!view.isFinishing())
            view.updateNavigationPanel();
    }
}
