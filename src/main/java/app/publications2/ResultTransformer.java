package app.publications2;

import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.List;

import app.catalog.Newspaper;
import io.reactivex.functions.Function;

/** Makes hub items of supplements or regional editions; regional editions show their titles. */
public final class ResultTransformer implements Function<List<Newspaper>, List<HubItem.Newspaper>> {
    public final boolean isRegionalFilter;

    public ResultTransformer(boolean isRegionalFilter) {
        this.isRegionalFilter = isRegionalFilter;
    }

    @Override
    public List<HubItem.Newspaper> apply(List<Newspaper> newspapers) {
        List<HubItem.Newspaper> items = new ArrayList<>();
        for (Newspaper newspaper : newspapers) {
            items.add(new HubItem.Newspaper(newspaper, isRegionalFilter));
        }
        return items;
    }
}
