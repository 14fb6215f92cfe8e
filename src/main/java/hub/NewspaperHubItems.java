package hub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;

/**
 * The publications of a hub block: the query and filter they were found with, their categories,
 * and the hub items. The newspapers among the items and each newspaper's own items by cid are
 * kept apart.
 */
public class NewspaperHubItems {
    public final String query;
    public final NewspaperFilter filter;
    public final List<?> categories;
    public final List<HubItem> items;
    public final List<HubItem.Newspaper> newspapers = new ArrayList<>();
    public final Map<String, List<HubItem>> newspapersByCid = new LinkedHashMap<>();

    public NewspaperHubItems() {
        this("", null, new ArrayList<>(), new ArrayList<>());
    }

    public NewspaperHubItems(String query, NewspaperFilter filter, List<?> categories, List<HubItem> items) {
        this.query = query;
        this.filter = filter;
        this.categories = categories;
        this.items = items;
        for (HubItem item : items) {
            if (item instanceof HubItem.Newspaper) {
                newspapers.add((HubItem.Newspaper) item);
            }
        }
    }
}
