package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.filterbar.FilterItem;

/** The row of filter buttons above a publication list; a click on a button goes to the listeners. */
public class FilterButtonsView extends RecyclerView {
    public OnFilterClickListener onFilterClickListener;
    public Listener listener;

    public FilterButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnFilterClickListener {
        void onFilterClicked(FilterItem item, View view);
    }

    public interface Listener {
        void onFilterClick(FilterItem item, View view);
    }
}
