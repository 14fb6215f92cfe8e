package androidx.fragment.app;

import app.catalog2.LatestIssuesRepository;
import app.catalog2.PublicationFilterSearchModel;
import androidx.lifecycle.g0_2;

/**
 * Callback chosen by kind, on the target it was made with: 6 empties the issue caches of a
 * LatestIssuesRepository, 7 searches a PublicationFilterSearchModel for the debounced query,
 * 9 passes each value on to a g0_2.
 */
public final class u_2 implements nn.e, io.reactivex.functions.BiFunction<Object, Object, Object>, app.events.y_2.a_2,
        io.reactivex.functions.BiConsumer<Object, Object> {
    public final Object target;
    public final int kind;

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** 11: a NavigationViewModel gets the issue it loaded again, or the error. */
    @Override
    public final void accept(Object value, Object error) {
        ((navigation.NavigationViewModel) this.target).onIssueLoaded(value, (Throwable) error);
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 4:
                ((app.catalog2.FeaturedContentStore) this.target).status = (status.UserStatus) value;
                return;
            case 5:
                ((app.catalog2.NewspaperCatalog) this.target).clearNewspapers();
                return;
            case 6:
                ((LatestIssuesRepository) this.target).clear();
                return;
            case 7:
                ((PublicationFilterSearchModel) this.target).search((String) value);
                return;
            case 9:
                ((g0_2) this.target).l(value);
                return;
            case 12: {
                // The collection dialog's list is replaced by the collections read again.
                app.dialogs.CollectionEditDialog dialog = (app.dialogs.CollectionEditDialog) this.target;
                dialog.adapter.setItems((java.util.List) value);
                dialog.adapter.notifyDataSetChanged();
                dialog.updateSaveButton();
                return;
            }
            case 14: {
                // The comments dialog of the article menu closed: its popup goes too.
                app.popup.ArticlePopup popup = ((app.article.ArticleMenuController) this.target).popup;
                if (popup != null) {
                    popup.dismiss();
                }
                return;
            }
            case 13:
                // NewspaperViewHolder: the stored newspaper could not be read.
                logging.Log2.error((Throwable) value);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 16: the server's search history and the downloaded publications found for the query
     * go into a search.SearchAdapter.SearchState, which is returned.
     */
    @Override
    public Object apply(Object history, Object sources) {
        search.SearchAdapter.SearchState state = (search.SearchAdapter.SearchState) this.target;
        java.util.List<search.HistoryRecord> records = new java.util.ArrayList<>();
        for (app.search.SearchTerm item : (java.util.List<app.search.SearchTerm>) history) {
            records.add(new search.HistoryRecord(item.text));
        }
        state.value.history = records;
        state.value.sources = (java.util.List<app.catalog.Newspaper>) sources;
        return state;
    }

    /**
     * Kind 2 (app.events.y_2's clean-up): each (count, transport_name) row is recorded as events
     * of that transport dropped for being too old.
     */
    @Override
    public Object apply(Object value) {
        android.database.Cursor cursor = (android.database.Cursor) value;
        while (cursor.moveToNext()) {
            ((app.events.y_2) this.target).recordDropped(cursor.getInt(0), cursor.getString(1));
        }
        return null;
    }
}
