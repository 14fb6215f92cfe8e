package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: a favourite update failed and is reported; kind 1: the issue could not be loaded (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class p_2 implements io.reactivex.functions.Consumer<Throwable> {
    public final NewspaperView view;
    public final int kind;

    public p_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        ot.a_2.a(error);
        if (kind == 0)
            view.errorReporter.report(error);
        else
            view.onIssueMissing();
    }
}
