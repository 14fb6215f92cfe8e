package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: places the web viewer again; kind 1: a page whose files arrived is drawn again when shown (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class b0 implements Runnable, io.reactivex.functions.Consumer<model.Page> {
    public final NewspaperView view;
    public final int kind;

    public b0(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!view.isFinishing())
            view.updateWebViewer();
    }

    @Override
    public void accept(model.Page page) {
        if (view.isFinishing() || view.renderView == null)
            return;
        for (com.evsanor.pressreader.android.newspaperview.PageBox box : view.renderView.getDisplayBox().getBoxes()) {
            if (box != null && box.page == page) {
                view.refreshCurrentPage();
                return;
            }
        }
    }
}
