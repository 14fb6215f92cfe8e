package publist;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceLocator;
import app.dispatch.TaskDispatcher;
import app.library.LibraryItem;

/**
 * Presents the publications list: its items and the size of one item, which follows the first
 * preview's aspect ratio.
 */
public class PublicationsPresenter {
    public final List<LibraryItem> items = new ArrayList<>();
    public int itemWidth;
    public int itemHeight;

    public List<LibraryItem> shownItems = new ArrayList<>();

    /** The library's items, sized and added to items by TaskDispatcher kind 5. */
    public jn.u_2<List<LibraryItem>> loadItems() {
        return (jn.u_2) new xn.n_2<List<LibraryItem>>(() -> ServiceLocator.getInstance().getIssueService().getItems())
                .t(new TaskDispatcher(this, 5));
    }

    /** Shows the loaded items. */
    public void showItems(List<LibraryItem> loaded) {
        this.shownItems = loaded;
    }
}
