package mylibrary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.library.LibraryItem;
import app.library.itemactions.FeaturedDocumentThumbnailModel;

/** The rows of My Library: one an issue, its title and date, newest first; hidden (expunged) issues aren't shown. */
public class LibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<LibraryItem> items = new ArrayList<>();
    public final mn.CompositeDisposable disposables = new mn.CompositeDisposable();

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
        TextView row = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LibraryItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.getTitle() + "  " + item.getIssueDateString());
        holder.itemView.setOnClickListener(v -> open(transitions.AccountAuthorizer.findActivity(v.getContext()), item));
    }

    /** Opens the issue in the reader, as the library's item actions do, scheduling its download first when it has none. */
    public void open(android.app.Activity activity, LibraryItem item) {
        app.util.StringListUtils.launchItem(activity, disposables, item, () -> {
            activity.startActivity(app.core.ServiceLocator.getInstance().getAccounts().createIntent(item));
            return kotlin.Unit.INSTANCE;
        });
    }
}
