package app.filterbar;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/**
 * One filter bar button: its type (1 publication type or free, 2 country, 6 and 7 back), title,
 * filter and title count.
 */
public final class FilterItem {
    public final int type;
    public final String title;
    public NewspaperFilter filter;
    public int count;

    public FilterItem(int type, String title) {
        this.type = type;
        this.title = title;
    }
}
