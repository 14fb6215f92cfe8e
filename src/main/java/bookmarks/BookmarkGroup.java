package bookmarks;

import java.util.HashSet;
import java.util.Set;

/** Bookmarks kept together for the pages they cover. */
public class BookmarkGroup {
    public final Set<Integer> pages = new HashSet<>();
    public Set<Bookmark> bookmarks = new HashSet<>();

    public boolean containsPages(Set<Integer> pageNumbers) {
        for (Integer page : pageNumbers)
            if (pages.contains(page))
                return true;
        return false;
    }
}
