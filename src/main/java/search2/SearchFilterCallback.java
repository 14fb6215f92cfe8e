/*
 * Completes a source lookup for SearchRepository. From the catalog's newspaper resource it keeps
 * only the newspapers whose id appears in the requested ids. It stores that result in the
 * repository's cachedSources and passes the same value to the completion.
 */
package search2;

import app.catalog.Newspaper;

import app.model.Resource;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import xo.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SearchFilterCallback extends k_2 implements Function1 {
    public final SearchRepository owner;
    public final Function1<Resource<List<? extends Newspaper>>, Unit> completion;
    public final List<String> ids;

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(resource, "resource");
        List<Newspaper> list = (List) resource.getData();
        List<Newspaper> arrayList = null;
        if (list != null) {
            List<String> list2 = ids;
            arrayList = new ArrayList();
            for (Object element : list) {
                // Kept newspapers follow the catalog's order, not the order of ids. Each check
                // scans the id list, so the work grows with ids times newspapers.
                if (list2.contains(((Newspaper) element).id)) {
                    arrayList.add((Newspaper) element);
                }
            }
        }
        // A resource without data becomes an Error with an empty message. Data that matches no id
        // still becomes an empty Loaded list, not an error.
        Resource resource2 = arrayList == null ? new Resource.Error("", false, null, 12) : new Resource.Loaded(arrayList, false);
        SearchRepository searchRepository = owner;
        Objects.requireNonNull(searchRepository);
        searchRepository.cachedSources = resource2;
        completion.invoke((Resource) owner.cachedSources);
        return Unit.INSTANCE;
    }

    public SearchFilterCallback(SearchRepository searchRepository, Function1<? super Resource<List<Newspaper>>, Unit> loadCompletion, List<String> list) {
        super(1);
        this.owner = searchRepository;
        this.completion = (Function1<Resource<List<? extends Newspaper>>, Unit>) (Function1) loadCompletion;
        this.ids = list;
    }
}
