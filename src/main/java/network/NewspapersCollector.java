package network;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.catalog2.NewspaperCatalog;
import app.database.FilterDatabase;

/**
 * Turns the empty-catalog flag into the newspapers of one filter: an empty catalog yields the
 * sentinel list (no data yet), otherwise the catalog repository's newspapers for the filter, in
 * the filter's sort order.
 */
public final class NewspapersCollector implements io.reactivex.functions.Function {
    public final List emptyResponse;
    public final NewspaperCatalog owner;
    public final NewspaperFilter filter;
    public final int kind;

    public NewspapersCollector(List emptyResponse, NewspaperCatalog owner, NewspaperFilter filter, int kind) {
        this.emptyResponse = emptyResponse;
        this.owner = owner;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object catalogEmpty) {
        if ((Boolean) catalogEmpty) {
            return jn.u_2.s(this.emptyResponse);
        }
        return ((FilterDatabase) this.owner.lazyApi.getValue()).getNewspapers(this.filter).t(new app.viewer.CallbackAdapter(this.filter, 13));
    }
}
