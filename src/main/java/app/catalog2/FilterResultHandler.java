/*
 * Receives the newspaper list from a load started by NewspaperCatalog.loadNewspapers, stores the
 * outcome in the catalog's newspapers map and reports it through loadCompletion. If a reload was
 * requested while the load ran, it then starts a fresh load for the same filter.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.model.Resource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterResultHandler implements nn.e {

    public final NewspaperCatalog owner;
    public final NewspaperFilter filter;
    public final List emptyResponse;
    public final Resource resource;
    public final boolean notifyOnEmpty;
    public final Function1 loadCompletion;

    public FilterResultHandler(NewspaperCatalog newspaperCatalog, NewspaperFilter newspaperFilter, List emptyResponse, Resource resource, Function1 loadCompletion) {
        owner = newspaperCatalog;
        filter = newspaperFilter;
        this.emptyResponse = emptyResponse;
        this.resource = resource;
        notifyOnEmpty = false;
        this.loadCompletion = loadCompletion;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(filter, "$filter");
        Intrinsics.checkNotNullParameter(emptyResponse, "$emptyCatalogResponse");
        Intrinsics.checkNotNullParameter(resource, "$resource");
        Intrinsics.checkNotNullParameter(loadCompletion, "$loadCompletion");
        // The pending flag is read before the map is updated; a missing entry counts as false.
        Boolean removed = owner.pendingFlags.get(filter);
        if (removed == null) {
            removed = Boolean.FALSE;
        }
        // Reference comparison: loadNewspapers passes the list it also gives to
        // NewspapersCollector, so receiving that exact object restores the resource held before
        // loading instead of storing a success.
        if (list == emptyResponse) {
            owner.newspapers.put(filter, resource);
            if (notifyOnEmpty) {
                loadCompletion.invoke(Resource.error(resource, "", true, null, false, 12, null));
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(list, "items");
            Resource.Success result = Resource.success(resource, list, false, 2, null);
            owner.newspapers.put(filter, result);
            loadCompletion.invoke(result);
        }
        // A reload was requested while this load was running
        if (removed) {
            // The flag is removed before calling loadNewspapers, and the map no longer holds
            // Loading, so the new call is not treated as overlapping a running load.
            owner.pendingFlags.remove(filter);
            owner.loadNewspapers(filter, loadCompletion);
        }
    }
}
