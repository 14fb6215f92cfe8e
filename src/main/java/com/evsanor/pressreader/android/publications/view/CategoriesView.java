package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.publications.CategoryFilterListener;
import app.publications.adapters.CategoriesAdapter;
import catalog.Category;

/**
 * A horizontal row of hub categories; taps go to the listener set at the time.
 */
public class CategoriesView extends FrameLayout {
    public final RecyclerView itemsRecycler;
    private Listener listener;

    public CategoriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsRecycler = new RecyclerView(context);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        CategoriesAdapter adapter = new CategoriesAdapter();
        adapter.listener = new CategoryFilterListener(this);
        itemsRecycler.setAdapter(adapter);
        addView(itemsRecycler);
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCategoryClick(Category category, NewspaperFilter filter);
    }
}
