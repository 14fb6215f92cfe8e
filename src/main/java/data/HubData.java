package data;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the publications hub shows: its newspapers, their latest issues, the issues loaded per cid,
 * and the filter the newspapers came from.
 */
public final class HubData {
    public List<HubItem.Newspaper> newspapers;
    public List<HubItem.Newspaper> latestIssues;
    public Map<String, List<HubItem.Newspaper>> issuesByCid;
    public NewspaperFilter filter;
    public boolean latestIssueMode;
    public String selectedCid;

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
}
