/*
 * Refreshes a ContextMenuPopup's save entry after its collections load. The article receives the
 * popup's collection items. When the article is saved, the entry shows the earliest save date and,
 * if collections are enabled, their names. In bookmarks mode it also adds a delete entry, and then
 * the list adapter is told to redraw.
 */
package app.article;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.evsanor.pdi.android.hc.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.issue.Article;
import app.menu.PopupMenuItem;
import app.menu.ToggleMenuItem;
import app.pagesets.CollectionItem;
import io.reactivex.functions.Action;

public final class SavedPagesUpdater implements Action {
    public final ContextMenuPopup owner;
    public final Article article;
    public final List items;
    public final Resources resources;

    public SavedPagesUpdater(ContextMenuPopup contextMenuPopup,
                              Article article, List items, Resources resources) {
        this.owner = contextMenuPopup;
        this.article = article;
        this.items = items;
        this.resources = resources;
    }

    @Override
    public final void run() {
        this.article.setCollections(this.owner.collectionItems);
        ToggleMenuItem saveItem = this.owner.saveItem;

        // Without a save entry nothing changes, not even the adapter refresh.
        if (saveItem != null) {
            saveItem.setChecked(this.article.isSaved());
            if (this.article.isSaved()) {
                String collectionNames = CollectionItem.collectionNames(this.owner.collectionItems);
                PopupMenuItem menuItem = this.owner.saveItem;
                Context context = this.owner.context;
                Object[] objArr = new Object[1];
                DateFormat dateFormat = this.owner.dateFormat;
                ArrayList collections = this.owner.collectionItems;
                // Starts at the current time and keeps any earlier saved date, so the title shows
                // the oldest save. Two pages saved at t1 < t2, both before now, give t1. An empty
                // list gives now.
                Date date = new Date();

                for (CollectionItem savedPage : (ArrayList<CollectionItem>) collections) {
                    if (savedPage.getSavedDate().before(date)) {
                        date = savedPage.getSavedDate();
                    }
                }

                objArr[0] = dateFormat.format(date);
                menuItem.title = context.getString(R.string.page_set_saved, objArr);
                if (this.owner.accountInfo.config.collectionsEnabled) {
                    String subtitle;
                    ToggleMenuItem subtitleItem = this.owner.saveItem;
                    // An empty name list clears the subtitle rather than leaving a bare label.
                    if (TextUtils.isEmpty(collectionNames)) {
                        subtitle = "";
                    } else {
                        subtitle = this.owner.context.getString(R.string.collections) + ": " + collectionNames;
                    }

                    subtitleItem.subtitle = subtitle;
                }

                if (this.owner.callbacks == ListMode.Bookmarks) {
                    // Inserts the delete entry just before the current last entry, so the list
                    // must already hold at least one item.
                    items.add(items.size() - 1, new PopupMenuItem(0, R.drawable.ic_bookmark_delete, resources.getString(R.string.btn_delete), null, new PopupItemAction(owner, article, 1)));
                }
            }

            // The popup's content view must be a ListView backed by a BaseAdapter for these casts
            // to hold.
            BaseAdapter adapter = (BaseAdapter) ((ListView) this.owner.getContentView()).getAdapter();
            adapter.notifyDataSetChanged();
        }
    }
}
