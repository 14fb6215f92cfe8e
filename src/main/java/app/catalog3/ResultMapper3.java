package app.catalog3;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.Collections;
import java.util.List;

import app.model.Resource;

/**
 * Wraps the newspapers found for a filter search as a search result of that filter, with no
 * refinements (kind 1, for PublicationFilterSearchModel).
 */
public final class ResultMapper3 implements io.reactivex.functions.Function {
    public final Object owner;
    public final NewspaperFilter filter;
    public final int kind;

    public ResultMapper3(Object owner, NewspaperFilter filter, int kind) {
        this.owner = owner;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object newspapers) {
        return new PublicationsSearchResult(this.filter, new Resource.Loaded<>((List) newspapers, false),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, Collections.emptyList());
    }
}
