package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: the title could not be read from the catalogue; the favourite stays hidden (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class r_2 implements io.reactivex.functions.Consumer<Throwable> {
    public final NewspaperView view;
    public final int kind;

    public r_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        ot.a_2.a(error);
        if (view.favouriteButton != null)
            view.favouriteButton.setVisibility(android.view.View.GONE);
    }
}
