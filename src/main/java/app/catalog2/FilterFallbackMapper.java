/*
 * Chooses where a newspaper list comes from. When the incoming flag is true it passes on the
 * emptyResponse list given at construction; otherwise it asks the owner's lazily resolved
 * FilterDatabase for the newspapers matching filter.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.database.FilterDatabase;

public final class FilterFallbackMapper implements io.reactivex.functions.Function {

    public final List emptyResponse;

    public final LatestIssuesRepository owner;

    public final NewspaperFilter filter;

    public FilterFallbackMapper(List emptyResponse, LatestIssuesRepository owner, NewspaperFilter filter) {
        this.emptyResponse = emptyResponse;
        this.owner = owner;
        this.filter = filter;
    }

    @Override
    public final Object apply(Object lambdaParam0) {
        final List emptyResponse = this.emptyResponse;
        final LatestIssuesRepository owner = this.owner;
        final NewspaperFilter filter = this.filter;
        final Boolean skipLoad = (Boolean) lambdaParam0;
        Intrinsics.checkNotNullParameter(emptyResponse, "$emptyCatalogResponse");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(filter, "$newspaperFilter");
        Intrinsics.checkNotNullParameter(skipLoad, "it");
        // Passing this same emptyResponse instance, not an equal new list, lets downstream code
        // that holds the same list recognise the case with a reference comparison.
        if (skipLoad.booleanValue()) {
            return jn.u_2.s(emptyResponse);
        }
        return ((FilterDatabase) owner.lazyServices.getValue()).getNewspapers(filter);
    }
}
