/*
 * Maps a list of catalog items to the latest-issue fetch for them. Any nonzero kind returns
 * updater.fetchLatestIssues(list) as is. Kind 0 zips a Single of the original list with that fetch
 * and combines the two through ZipFunction, so downstream receives both.
 */
package app.catalog;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

import java.util.List;
import java.util.Objects;

import account.ZipFunction;
import io.reactivex.functions.Function;

public final class CatalogListMapper implements Function {
    public final int kind;
    public final CatalogUpdater catalog;

    public CatalogListMapper(CatalogUpdater catalog, int kind) {
        this.kind = kind;
        this.catalog = catalog;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.kind != 0) {
            return this.catalog.fetchLatestIssues((List) obj);
        }
        CatalogUpdater updater = this.catalog;
        List list = (List) obj;
        Objects.requireNonNull(updater);
        return jn.Single.zip(jn.Single.just(list), updater.fetchLatestIssues(list), new ZipFunction(updater, 6));
    }
}
