package articles;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.download.ArticleHolderBase;

/**
 * A list of articles whose first row a binder fills once the items are shown.
 */
public class ArticleListView extends RecyclerView {
    /** How many rows the list shows at most. */
    public static int visibleCount = 3;

    public Binder binder;

    public ArticleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills a row of the list. */
    public interface Binder {
        void bind(ArticleHolderBase holder);
    }
}
