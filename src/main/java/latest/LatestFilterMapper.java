package latest;

import app.catalog.Newspaper;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the filter's limit on the titles loaded for it (no limit when it is 0 or less).
 */
public final class LatestFilterMapper implements io.reactivex.functions.Function<List<Newspaper>, List<Newspaper>> {
    public final NewspaperFilter filter;
    public final int kind;

    public LatestFilterMapper(NewspaperFilter filter, int kind) {
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public List<Newspaper> apply(List<Newspaper> newspapers) {
        if (filter.limit <= 0 || newspapers.size() <= filter.limit) {
            return newspapers;
        }
        return new ArrayList<>(newspapers.subList(0, filter.limit));
    }
}
