package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.publications.SectionScrollListener;

/**
 * A horizontal section of publications on the hub; it asks its listener for more when the end
 * comes into view.
 */
public class PublicationsSectionView extends FrameLayout {
    public final RecyclerView itemsRecycler;
    public boolean haveIssues;
    /** The subscriptions of the section's loads; they end when the view leaves the window. */
    public final mn.CompositeDisposable subscription = new mn.CompositeDisposable();
    public providers.PublicationsProvider provider;
    private Listener listener;

    public PublicationsSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsRecycler = new RecyclerView(context);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        itemsRecycler.addOnScrollListener(new SectionScrollListener(this));
        // The cells stand cellSpacing apart.
        itemsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = cellSpacing();
            }
        });
        addView(itemsRecycler);
    }

    /** Shows the section's publications from baseUrl in the kind's list. */
    public void setup(String baseUrl, com.evsanor.pressreader.android.core.catalog.NewspaperFilter.FilterKind mode) {
        provider = createProvider(baseUrl, cellSize(cellWidth(), cellHeight()), mode);
        itemsRecycler.setAdapter(provider.adapter);
    }

    /** Shows the section's rows of publications. */
    public void setItems(java.util.List<com.evsanor.pressreader.android.publications.model.HubItemView<?>> items) {
        provider.adapter.submitList(items);
    }

    public providers.PublicationsProvider createProvider(String baseUrl, android.graphics.Point pageSize, com.evsanor.pressreader.android.core.catalog.NewspaperFilter.FilterKind mode) {
        providers.PublicationsProvider provider = new providers.PublicationsProvider(baseUrl, pageSize, subscription);
        provider.haveIssues = haveIssues;
        return provider;
    }

    public int cellHeight() {
        return getResources().getDimensionPixelOffset(com.evsanor.pdi.android.hc.R.dimen.publications_section_cell_height);
    }

    public int cellWidth() {
        return getResources().getDimensionPixelOffset(com.evsanor.pdi.android.hc.R.dimen.publications_section_cell_width);
    }

    public int cellSpacing() {
        return getResources().getDimensionPixelOffset(com.evsanor.pdi.android.hc.R.dimen.publications_publication_cell_spacing);
    }

    /** The size the cells are drawn at; the given width and height here. */
    public android.graphics.Point cellSize(int cellWidth, int cellHeight) {
        return new android.graphics.Point(cellWidth, cellHeight);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscription.d();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Asks for more once the last item shows. */
    public static void handleScroll(PublicationsSectionView view, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || view.listener == null) {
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
