package search;

import android.widget.BaseAdapter;
import android.widget.Filterable;

/** A list adapter of search suggestions that is filled by its filter and let go with release. */
public abstract class BaseSearchAdapter extends BaseAdapter implements Filterable {
    public abstract void release();
}
