package com.evsanor.pressreader.android.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evsanor.pdi.android.hc.R;

/** The header of a section of the search suggestions. */
public class SearchHeaderListItem extends FrameLayout {
    private final TextView txtTitle;

    public SearchHeaderListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.search_header_list_item, this);
        txtTitle = findViewById(R.id.txt_title);
    }

    public TextView getTxtTitle() {
        return txtTitle;
    }
}
