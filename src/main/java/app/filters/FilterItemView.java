package app.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One filter in a filter panel; the panel listens to it. */
public class FilterItemView extends FrameLayout {
    public Listener listener;

    public FilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The panel a filter item belongs to. */
    public interface Listener {
    }
}
