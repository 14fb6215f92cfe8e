/*
 * Shows search suggestions in a RecyclerView as a ListAdapter of SearchItem. EmptyItem rows use
 * the title layout and all other items use the item layout. Binding sets the text by item kind and
 * routes taps and clear-history presses to the optional SuggestionListener. The nested diff
 * callback matches rows by class and, for named items, by name, then compares contents with
 * equals.
 */
package app.localstore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;

import app.catalog.SearchItem;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class SearchSuggestionsAdapter extends ListAdapter<SearchItem, RecyclerView.ViewHolder> {

    /**
     * The ordinals double as RecyclerView view types: Item is 0 and Title is 1, so reordering the
     * constants changes the types returned by getItemViewType.
     */
    public enum ItemType {
        Item,
        Title
    }

    public static final SuggestionDiffCallback DIFF_CALLBACK = new SuggestionDiffCallback();

    /**
     * This is the list given at construction, kept alongside the ListAdapter's own submitted list;
     * later submitList calls do not update it.
     */
    public final List<SearchItem> items;
    /**
     * May be null or set after construction. Every click handler reads it at click time and does
     * nothing while it is null.
     */
    public SuggestionListener listener;

    public SearchSuggestionsAdapter(@NonNull List<SearchItem> data) {
        super(DIFF_CALLBACK);
        items = data;
        submitList(data);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an EmptyItem returns Title.ordinal(), which is 1; any other item returns
        // Item.ordinal(), which is 0.
        return getItem(position) instanceof SearchItem.EmptyItem ? ItemType.Title.ordinal() : ItemType.Item.ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SuggestionHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(viewType == ItemType.Title.ordinal()
                                ? R.layout.search_suggestion_title
                                : R.layout.search_suggestion_item,
                                parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SuggestionHolder suggestionHolder = (SuggestionHolder) holder;
        SearchItem item = (SearchItem) getItem(position);
        // Named items show their name and report it to the listener on tap.
        if (item instanceof SearchItem.NamedItem) {
            suggestionHolder.titleView.setText(((SearchItem.NamedItem) item).getName());
            suggestionHolder.itemView.setOnClickListener(v -> {
                if (this.listener != null) {
                    this.listener.onSuggestionSelected(
                            ((SearchItem.NamedItem) item).getName(),
                            item instanceof SearchItem.NoResultsItem);
                }
            });
        } else if (item instanceof SearchItem.NoResultsItem) {
            suggestionHolder.titleView.setText(
                    suggestionHolder.itemView.getContext().getResources().getString(R.string.history));
            // clearButton comes from findViewById and is null in a layout without clear_button,
            // hence the null checks.
            View clearButton = suggestionHolder.clearButton;
            if (clearButton != null) {
                clearButton.setVisibility(View.VISIBLE);
            }
            if (clearButton != null) {
                clearButton.setOnClickListener(v -> {
                    if (this.listener != null) {
                        this.listener.onClearHistory();
                    }
                });
            }
        } else if (item instanceof SearchItem.LoadingItem) {
            // Loading and retry items show fixed header texts and hide the clear button.
            suggestionHolder.titleView.setText(
                    holder.itemView.getContext().getResources().getString(R.string.search_trending_title));
            View clearButton = suggestionHolder.clearButton;
            if (clearButton != null) {
                clearButton.setVisibility(View.GONE);
            }
        } else if (item instanceof SearchItem.RetryItem) {
            suggestionHolder.titleView.setText(
                    holder.itemView.getContext().getResources().getString(R.string.suggestions));
            View clearButton = suggestionHolder.clearButton;
            if (clearButton != null) {
                clearButton.setVisibility(View.GONE);
            }
        } else {
            // Any other SearchItem subtype gets no text or listener; only a message naming its
            // class is built here.
            ot.a_2.a_3 logger = ot.a_2.a;
            logger.k(androidx.activity.result.c_2.e(logger, "SearchSuggestionsAdapter", "Unknown item ")
                    .append(Reflection.getOrCreateKotlinClass(item.getClass())).toString());
        }
    }

    public final class SuggestionHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final View clearButton;

        public SuggestionHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.title);
            // The title view is required: a layout without R.id.title makes this check throw when
            // the holder is created.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.title)");
            this.titleView = (TextView) findViewById;
            // This view is optional, so it is null when the inflated layout has no clear button.
            this.clearButton = view.findViewById(R.id.clear_button);
        }
    }

    public static final class SuggestionDiffCallback extends DiffUtil.ItemCallback<SearchItem> {

        @Override
        public boolean areItemsTheSame(@NonNull SearchItem oldItem, @NonNull SearchItem newItem) {
            // Items can only match when both have the same runtime class.
            var canCompare = Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(oldItem.getClass()),
                    Reflection.getOrCreateKotlinClass(newItem.getClass()));

            boolean isSameItem = false;
            // Two EmptyItems always match, and two named items match by name. Every other pair
            // never matches, so DiffUtil treats it as a removal plus an insertion.
            if (newItem instanceof SearchItem.EmptyItem) {
                isSameItem = true;
            }  else if (newItem instanceof SearchItem.NamedItem && oldItem instanceof SearchItem.NamedItem) {
                isSameItem = Intrinsics.areEqual(((SearchItem.NamedItem) newItem).getName(), ((SearchItem.NamedItem) oldItem).getName());
            }
            return canCompare && isSameItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull SearchItem oldItem, @NonNull SearchItem newItem) {
            // Matched rows are redrawn only when equals reports a difference.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public interface SuggestionListener {
        /**
         * Receives the tapped item's name and a flag; the adapter passes true only when the item
         * is also a NoResultsItem.
         */
        void onSuggestionSelected(String text, boolean flag);

        void onClearHistory();
    }
}
