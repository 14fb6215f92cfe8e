package di;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: stores the favourite state of the title, after the toggles settled (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class e implements io.reactivex.functions.Function<Boolean, io.reactivex.CompletableSource> {
    public final NewspaperView view;
    public final int kind;

    public e(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public io.reactivex.CompletableSource apply(Boolean favorite) {
        return jn.b_2.m(() -> view.filterDatabase.setFavorite(view.item.getCid(),
                app.core.ServiceLocator.getInstance().getServiceManager().getService(view.item.getServiceName()), favorite));
    }
}
