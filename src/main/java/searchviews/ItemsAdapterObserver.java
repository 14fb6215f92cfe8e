package searchviews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;

/**
 * Watches the rows of the search articles list: rows inserted at the top bring the list back to
 * its first row, and the status view shows only while the list has no rows.
 */
public class ItemsAdapterObserver extends RecyclerView.AdapterDataObserver {
    private final RecyclerView recycler;
    private final SearchResultsArticlesView view;

    public ItemsAdapterObserver(RecyclerView recycler, SearchResultsArticlesView view) {
        this.recycler = recycler;
        this.view = view;
    }

    @Override
    public void onChanged() {
        updateStatus();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (positionStart == 0) {
            recycler.scrollToPosition(0);
        }
        updateStatus();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        updateStatus();
    }

    private void updateStatus() {
        RecyclerView.Adapter<?> adapter = recycler.getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        view.loadingStatusView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
