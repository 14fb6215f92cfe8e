package app.search;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.Collections;

import app.catalog.ResultMapper;
import app.catalog2.PublicationSearchModel;
import io.reactivex.functions.Function;

/**
 * Maps the first page of a publication search (kind 2) to the result shown for the filter it
 * was asked with; the hits become the catalog's publications as ResultMapper finds them.
 */
public final class SearchResultMapper implements Function<Object, Object> {
    public final NewspaperFilter filter;
    public final PublicationSearchModel model;
    public final int kind;

    public SearchResultMapper(NewspaperFilter filter, PublicationSearchModel model, int kind) {
        this.filter = filter;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object apply(Object publications) throws Exception {
        PublicationsSearchResult found = (PublicationsSearchResult) new ResultMapper(model, Collections.emptyList(), 2).apply(publications);
        return new PublicationsSearchResult(filter, found.getNewspapers(), found.getCountries(), found.getCategories(),
                found.getLanguages(), found.getRegions(), found.getCustomCategories());
    }
}
