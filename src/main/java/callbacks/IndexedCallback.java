package callbacks;

import app.catalog.Newspaper;
import app.publications.TextViewUtils;
import app.search.FilterFragment;
import io.reactivex.functions.BiConsumer;

/**
 * Receives a result or an error for a target, chosen by index. Index 7: the masthead URL of the
 * publication page's newspaper, shown in the page's title, or the title text when the URL
 * could not be had.
 */
public final class IndexedCallback implements BiConsumer<Object, Throwable> {
    public final Object target;
    public final Object value;
    public final int index;

    public IndexedCallback(Object target, Object value, int index) {
        this.target = target;
        this.value = value;
        this.index = index;
    }

    @Override
    public void accept(Object result, Throwable error) {
        FilterFragment fragment = (FilterFragment) target;
        Newspaper newspaper = (Newspaper) value;
        if (fragment.titleView != null) {
            TextViewUtils.setIconFromUrl(fragment.titleView, error == null ? (String) result : "", newspaper.title);
        }
    }
}
