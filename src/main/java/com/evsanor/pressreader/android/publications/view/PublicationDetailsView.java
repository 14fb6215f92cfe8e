package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;

import app.publications.PublicationDetailsSpanSizeLookup;
import app.publications.adapters.PublicationItemsAdapter;

/**
 * A publication's details: the masthead row and its other issues in a grid.
 */
public class PublicationDetailsView extends FrameLayout {
    public final RecyclerView itemsRecycler;

    public PublicationDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsRecycler = new RecyclerView(context);
        int columnCount = getResources().getInteger(R.integer.publications_column_count);
        GridLayoutManager layoutManager = new GridLayoutManager(context, columnCount);
        layoutManager.setSpanSizeLookup(new PublicationDetailsSpanSizeLookup(this, columnCount));
        itemsRecycler.setLayoutManager(layoutManager);
        itemsRecycler.setAdapter(new PublicationItemsAdapter());
        addView(itemsRecycler);
    }
}
