package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that the comments list scrolls to a row with o0. */
public class RecyclerViewEx extends RecyclerView {
    public RecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** RecyclerView.scrollToPosition under its obfuscated name. */
    public void o0(int position) {
        scrollToPosition(position);
    }
}
