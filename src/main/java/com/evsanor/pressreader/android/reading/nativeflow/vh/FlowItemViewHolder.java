package com.evsanor.pressreader.android.reading.nativeflow.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder of a flow list that shows one item of type T and lets it go when released. */
public class FlowItemViewHolder<T> extends RecyclerView.ViewHolder {
    /** The item the row shows now, or null once released. */
    public T item;

    public FlowItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(T item) {
        this.item = item;
    }

    public void release() {
        item = null;
    }
}
