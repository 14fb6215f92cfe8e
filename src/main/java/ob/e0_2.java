package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: the preloaded pages are drawn again (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class e0_2 implements io.reactivex.functions.Action {
    public final NewspaperView view;
    public final int kind;

    public e0_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.renderView != null)
            view.renderView.postInvalidate();
    }
}
