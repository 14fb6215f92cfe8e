package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.localstore.BasePublicationDetailsAdapter;
import app.publications.PublicationsScrollListener;
import books.BooksRepository;

/**
 * The publications of a filter in a grid; it asks its listener for more when the end comes into view.
 */
public class PublicationsListView extends FrameLayout {
    public final RecyclerView itemsRecycler;
    public boolean haveIssues;
    public String searchText;
    public NewspaperFilter.FilterKind kind;
    private Listener listener;

    public PublicationsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsRecycler = new RecyclerView(context);
        int columns = getResources().getInteger(R.integer.publications_column_count);
        itemsRecycler.setLayoutManager(new GridLayoutManager(context, columns));
        // Cells share the screen's width, 1.29 times as high as wide.
        int cellWidth = getResources().getDisplayMetrics().widthPixels / columns;
        itemsRecycler.setAdapter(new BasePublicationDetailsAdapter("", new Point(cellWidth, (int) (cellWidth * 1.29F)), false,
                new mn.CompositeDisposable(), NewspaperFilter.FilterKind.All, null, (BooksRepository) null));
        itemsRecycler.addOnScrollListener(new PublicationsScrollListener(this));
        addView(itemsRecycler);
    }

    public RecyclerView getItemsRecycler() {
        return itemsRecycler;
    }

    public void setHaveIssues(boolean haveIssues) {
        this.haveIssues = haveIssues;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the items in the list adapter; the search text and kind are kept for the cells. */
    @SuppressWarnings("unchecked")
    public void setItems(List<?> items, String searchText, NewspaperFilter.FilterKind kind) {
        this.searchText = searchText;
        this.kind = kind;
        RecyclerView.Adapter adapter = itemsRecycler.getAdapter();
        if (adapter instanceof ListAdapter) {
            ((ListAdapter) adapter).submitList(items);
        }
    }

    /** Asks for more once the last item shows. */
    public static void handleScroll(PublicationsListView view, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (layoutManager == null || adapter == null || view.listener == null) {
            return;
        }
        int last = layoutManager.findLastVisibleItemPosition();
        if (last != RecyclerView.NO_POSITION && last >= adapter.getItemCount() - 1) {
            view.listener.onLoadMore();
        }
    }

    public interface Listener {
        void onLoadMore();
    }
}
