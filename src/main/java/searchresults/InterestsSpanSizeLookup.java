package searchresults;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Every interest card of the interests grid takes one column.
 */
public final class InterestsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
