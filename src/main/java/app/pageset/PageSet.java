package app.pageset;

import java.util.ArrayList;
import java.util.List;

/**
 * A bookmarked page set as the bookmarks list shows it: the title's cid (name), the page set's id,
 * its pages (PageItem) and the page that is selected.
 */
public class PageSet {
    public String name;
    public String pageSetId;
    public List<Object> pages = new ArrayList<>();
    public String selected;
}
