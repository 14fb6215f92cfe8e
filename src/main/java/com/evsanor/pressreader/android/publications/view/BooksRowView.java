package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.publications.BooksRowScrollListener;
import app.publications.adapters.BooksAdapter;

/**
 * A horizontal row of books that asks its listener for more when the last one comes into view.
 */
public class BooksRowView extends FrameLayout {
    public final RecyclerView itemsRecycler;
    public final BooksAdapter adapter = new BooksAdapter();
    private Listener listener;

    public BooksRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsRecycler = new RecyclerView(context);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        itemsRecycler.setAdapter(adapter);
        itemsRecycler.addOnScrollListener(new BooksRowScrollListener(this));
        addView(itemsRecycler);
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Reports the visible books and asks for more once the last one shows. */
    public static void handleScroll(BooksRowView view, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        if (view.adapter.listener != null) {
            view.adapter.listener.onItemsVisible(first, last);
        }
        if (last >= view.adapter.getItemCount() - 1 && view.listener != null) {
            view.listener.onLoadMore();
        }
    }

    public interface Listener {
        void onLoadMore();
    }
}
