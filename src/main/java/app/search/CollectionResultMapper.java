package app.search;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.PageSetCollection;
import app.pageset.ArticleSource2;
import io.reactivex.functions.Function;

/**
 * Maps the collections loaded per page-set id onto the page sets of list; kind 1: every page set
 * gets its collections (none when the answer has none for it), and the list is the result.
 */
public final class CollectionResultMapper implements Function<Object, Object> {
    public final List list;
    public final int kind;

    public CollectionResultMapper(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        Map<String, Set<PageSetCollection>> collections = (Map<String, Set<PageSetCollection>>) result;
        for (Object item : list) {
            ArticleSource2 pageSet = (ArticleSource2) item;
            Set<PageSetCollection> found = collections.get(pageSet.id);
            pageSet.collections = found != null ? found : Collections.emptySet();
        }
        return list;
    }
}
