package actions;

import java.util.List;

import app.catalog2.NewspaperCatalog;
import kotlin.Pair;

/**
 * Chosen by kind. 9 (a function): pairs the loaded issue dates with the newspapers it was made
 * with. 18 (a consumer, on CatalogResetEvent): empties a NewspaperCatalog's lists and pending
 * reloads.
 */
public final class CatalogActions implements nn.e, io.reactivex.functions.Function {
    public final Object target;
    public final int kind;

    public CatalogActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object dates) {
        return new Pair<>((List) dates, (List) this.target);
    }

    @Override
    public final void accept(Object event) {
        NewspaperCatalog catalog = (NewspaperCatalog) this.target;
        catalog.pendingFlags.clear();
        catalog.clearNewspapers();
    }
}
