package com.evsanor.pressreader.android.oem.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded publications panel: the list of downloaded items, or a placeholder when there
 * are none. extraHeight is added to the list's saved height.
 */
public class DownloadedView extends FrameLayout {
    /** Layout flags of the panel; none are set. */
    public static final int flags = 0;

    public int extraHeight;

    public DownloadedView(Context context) {
        super(context);
    }

    public DownloadedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the downloaded items, one line each. */
    public static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List items = new ArrayList();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
