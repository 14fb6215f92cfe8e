/*
 * Row holder that builds the list of sort choices, pairing each SortOrder with its localized
 * label.
 */
package app.localstore;

import android.view.View;

import androidx.annotation.NonNull;

import com.evsanor.pdi.android.hc.R;

import app.search.SearchRepository.SortOrder;

import java.util.List;

public final class SortOptionsHolder extends PublicationsAdapter.PublicationViewHolder {
    public final List<SortOption> options;

    public SortOptionsHolder(View view) {
        super(view);
        // The labels are read from the view's context once, when the holder is created; the
        // options sit at positions 0 to 2 in the order Relevance, Alphabet, PublishingDate.
        options = ms.a_2.U(new SortOption[]{
                new SortOption(SortOrder.Relevance, view.getContext().getString(R.string.most_relevant)),
                new SortOption(SortOrder.Alphabet, view.getContext().getString(R.string.sort_alphabet)),
                new SortOption(SortOrder.PublishingDate, view.getContext().getString(R.string.most_recently_published))
        });
    }

    /**
     * toString returns the label, which is the text an ArrayAdapter shows for each option.
     */
    public static final class SortOption {
        @NonNull
        public final SortOrder sorting;
        public final String label;

        public SortOption(@NonNull SortOrder sorting, String label) {
            this.sorting = sorting;
            this.label = label;
        }

        @NonNull
        @Override
        public final String toString() {
            return label;
        }
    }
}
