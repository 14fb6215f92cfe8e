package hi;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 5: the reading map follows what the render view shows (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class l_2 implements com.evsanor.pressreader.android.newspaperview.BaseRenderView.ReadingMapListener {
    public final NewspaperView view;
    public final int kind;

    public l_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onReadingMapChanged() {
        view.updateReadingMap();
    }
}
