package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind: whether the user may change favourites; a tap toggles the favourite (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class j0_2 implements android.view.View.OnClickListener {
    public final NewspaperView view;
    public final boolean kind;

    public j0_2(NewspaperView view, boolean kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(android.view.View v) {
        view.toggleFavorite();
    }
}
