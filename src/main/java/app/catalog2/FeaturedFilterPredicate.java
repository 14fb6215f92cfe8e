/*
 * Kotlin one-argument predicate that answers true only for a NewspaperFilter whose kind is
 * Featured; its shape matches what NewspaperCatalog.removeNewspapers takes.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeaturedFilterPredicate extends Lambda implements Function1 {
    public static final FeaturedFilterPredicate INSTANCE = new FeaturedFilterPredicate();

    public FeaturedFilterPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NewspaperFilter filter = (NewspaperFilter) obj;
        // A null argument fails here; a non-filter argument already fails at the cast above.
        Intrinsics.checkNotNullParameter(filter, "it");
        return filter.kind == NewspaperFilter.FilterKind.Featured;
    }
}
