package mylibrary;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.v2.thumbnail.view.MyLibraryListItemView;

import app.library.LibraryItem;
import app.library.itemactions.FeaturedDocumentThumbnailModel;
import app.library.itemactions.LibraryItemAction;

/**
 * The rows of My Library: one an issue (MyLibraryListItemView bound to the item's LibraryItemAction: cover, title,
 * date, download progress and Listen), newest first; hidden (expunged) issues aren't shown.
 */
public class LibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<LibraryItem> items = new ArrayList<>();
    /** The page's selection and edit mode, which the rows' actions follow. */
    public final app.library2.LibraryViewModel library;
    /** The thumbnail server's address, the covers' base. */
    public String baseUrl = "";

    public LibraryAdapter(app.library2.LibraryViewModel library) {
        this.library = library;
    }

    /** A row of an issue and what its action subscribed to, dropped when the row is bound again. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public final mn.CompositeDisposable subscriptions = new mn.CompositeDisposable();

        public RowHolder(View itemView) {
            super(itemView);
        }
    }

    /** A row showing one document. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public FeaturedDocumentThumbnailModel item;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    public void setItems(List<LibraryItem> list) {
        items.clear();
        for (LibraryItem item : list) {
            if (!item.isHidden()) {
                items.add(item);
            }
        }
        items.sort(new app.library2.IssueDateComparator<>());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(new MyLibraryListItemView(parent.getContext(), null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LibraryItem item = items.get(position);
        MyLibraryListItemView row = (MyLibraryListItemView) holder.itemView;
        mn.CompositeDisposable subscriptions = ((RowHolder) holder).subscriptions;
        subscriptions.d();
        int width = row.findViewById(R.id.thumbnail_frame).getLayoutParams().width;
        LibraryItemAction action = new LibraryItemAction(item, subscriptions, baseUrl, width, width * 4 / 3,
                library.itemsSetLiveData, library.loadingLiveData);
        row.bind(action);
        subscriptions.b(action.stateRelay.n(new app.feed2.CallbackDispatcher(row, 11)));
        row.setOnClickListener(v -> action.onItemClick(v.getContext(), v, false));
        row.setContentDescription(action.getTitle() + "  " + action.getDate(row.getContext()));
    }
}
