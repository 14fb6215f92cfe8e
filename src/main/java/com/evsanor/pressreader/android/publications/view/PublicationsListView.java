package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.account2.ActionClickListener;
import app.localstore.BasePublicationDetailsAdapter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView;
import app.publications.PublicationsScrollListener;
import books.BooksRepository;

/**
 * The publications of a filter in a grid, or in list mode as rows; it asks its listener for more when the
 * end comes into view.
 */
public class PublicationsListView extends FrameLayout {
    public final RecyclerView itemsRecycler;
    public boolean haveIssues;
    public String searchText;
    public NewspaperFilter.FilterKind kind;
    private Listener listener;
    private final Point cellSize;
    private String baseUrl = "";
    private boolean rows;

    public PublicationsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsRecycler = new RecyclerView(context);
        int columns = getResources().getInteger(R.integer.publications_column_count);
        itemsRecycler.setLayoutManager(new GridLayoutManager(context, columns));
        // Cells share the screen's width, 1.29 times as high as wide.
        int cellWidth = getResources().getDisplayMetrics().widthPixels / columns;
        cellSize = new Point(cellWidth, (int) (cellWidth * 1.29F));
        itemsRecycler.setAdapter(newAdapter());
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

    /** The grid's cells, or one row a title in list mode: a new adapter of that mode, empty until the items come. */
    public void setViewMode(filters.ViewMode mode) {
        rows = mode == filters.ViewMode.List;
        ((GridLayoutManager) itemsRecycler.getLayoutManager()).setSpanCount(rows ? 1 : getResources().getInteger(R.integer.publications_column_count));
        itemsRecycler.setAdapter(newAdapter());
    }

    /** The address that the covers load from (the service's thumbnail host): the cells are made anew with it. */
    public void setBaseUrl(String baseUrl) {
        if (baseUrl != null && !baseUrl.equals(this.baseUrl)) {
            this.baseUrl = baseUrl;
            List<?> items = ((ListAdapter<?, ?>) itemsRecycler.getAdapter()).getCurrentList();
            itemsRecycler.setAdapter(newAdapter());
            setItems(items, searchText, kind);
        }
    }

    private BasePublicationDetailsAdapter newAdapter() {
        return rows ? new RowsAdapter(baseUrl, cellSize) : new BasePublicationDetailsAdapter(baseUrl, cellSize, false,
                new mn.CompositeDisposable(), NewspaperFilter.FilterKind.All, null, (BooksRepository) null);
    }

    /** List mode's rows: a title is a PublicationListItemView, whose tap is its model's click (ActionClickListener 10). */
    static final class RowsAdapter extends BasePublicationDetailsAdapter {
        RowsAdapter(String baseUrl, Point cellSize) {
            super(baseUrl, cellSize, false, new mn.CompositeDisposable(), NewspaperFilter.FilterKind.All, null, (BooksRepository) null);
        }

        @Override
        public ThumbnailView createThumbnailView(ViewGroup parent) {
            return new PublicationListItemView(parent.getContext(), null);
        }

        @Override
        public void onBindViewHolder(PublicationViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (getItem(position) instanceof HubItemView.Publication) {
                HubItem.Newspaper item = (HubItem.Newspaper) getItem(position).firstItem();
                holder.itemView.setOnClickListener(new ActionClickListener(createThumbnailModel(item.newspaper), holder.itemView, 10));
            }
        }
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
