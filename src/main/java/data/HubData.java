package data;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the publications hub shows: its newspapers, their latest issues, the issues loaded per cid,
 * and the filter the newspapers came from. A block of the home feed holds the same: the query it
 * was found with, its categories and items, and each newspaper's issues by cid (interests and
 * sections too, which the hub's emptiness counts).
 */
public final class HubData {
    /** No content: a hub that shows nothing. */
    public static final HubData EMPTY = new HubData();

    public List<HubItem.Newspaper> newspapers;
    public List<HubItem.Newspaper> latestIssues;
    public Map<String, List<HubItem.Newspaper>> issuesByCid;
    public NewspaperFilter filter;
    public boolean latestIssueMode;
    public String selectedCid;
    public String query = "";
    public List<?> categories = new ArrayList<>();
    public List<HubItem> items = new ArrayList<>();
    public final Map<String, List<HubItem>> newspapersByCid = new LinkedHashMap<>();
    public List<Object> interests = new ArrayList<>();
    public List<Object> sections = new ArrayList<>();

    public HubData(List<HubItem.Newspaper> newspapers, List<HubItem.Newspaper> latestIssues, Map<String, List<HubItem.Newspaper>> issuesByCid, NewspaperFilter filter) {
        this.newspapers = newspapers;
        this.latestIssues = latestIssues;
        this.issuesByCid = issuesByCid;
        this.filter = filter;
    }

    /** A set bit of mask leaves that value at its default: empty lists, an empty map, no filter. */
    public HubData(List<HubItem.Newspaper> newspapers, List<HubItem.Newspaper> latestIssues, Map<String, List<HubItem.Newspaper>> issuesByCid, NewspaperFilter filter, int mask) {
        this((mask & 1) != 0 ? new ArrayList<>() : newspapers,
                (mask & 2) != 0 ? new ArrayList<>() : latestIssues,
                (mask & 4) != 0 ? new HashMap<>() : issuesByCid,
                (mask & 8) != 0 ? null : filter);
    }

    public HubData() {
        this(null, null, null, null, 15);
    }

    /** A block of the items found with the query and filter; its newspapers are the items that are newspapers. */
    public HubData(String query, NewspaperFilter filter, List<?> categories, List<HubItem> items) {
        this(null, null, null, filter, 7);
        this.query = query;
        this.categories = categories;
        this.items = items;
        for (HubItem item : items) {
            if (item instanceof HubItem.Newspaper) {
                newspapers.add((HubItem.Newspaper) item);
            }
        }
    }

    /**
     * Takes over the other content: its newspapers, their latest issues (the items) and loaded
     * issues, its interests and sections; each newspaper's issues, latest and loaded, by cid.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void copyFrom(HubData other) {
        newspapers = other.newspapers;
        latestIssues = other.latestIssues;
        issuesByCid = other.issuesByCid;
        filter = other.filter;
        interests = other.interests;
        sections = other.sections;
        items = new ArrayList<>(latestIssues);
        newspapersByCid.clear();
        for (HubItem.Newspaper issue : latestIssues) {
            newspapersByCid.computeIfAbsent(issue.newspaper.cid, cid -> new ArrayList<>()).add(issue);
        }
        newspapersByCid.putAll((Map) issuesByCid);
    }
}
