package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.pages.PagesHolder;

/**
 * A row of an issue's page pictures. Tapping a page selects or unselects it; the selection is the
 * set of page numbers, from 1.
 */
public class PagesView extends RecyclerView implements PagesHolder {

    /** Told when a page is tapped, with its position. */
    public interface Listener {
        void onItemSelected(int position);
    }

    /** Told the page numbers selected after each change. */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(Set<Integer> selection);
    }

    public final List<String> pageUrls = new ArrayList<>();
    public final Set<Integer> selection = new LinkedHashSet<>();
    public Listener listener;
    public OnSelectionChangedListener selectionListener;

    public PagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new PageAdapter());
    }

    /** Shows the pages; a right-to-left issue lists them from the last. */
    public void setContent(PagesHolder.Content content) {
        pageUrls.clear();
        pageUrls.addAll(content.pageUrls);
        ((LinearLayoutManager) getLayoutManager()).setReverseLayout(content.rightToLeft);
        getAdapter().notifyDataSetChanged();
    }

    void toggle(int position) {
        Integer page = position + 1;
        if (!selection.remove(page)) {
            selection.add(page);
        }
        getAdapter().notifyItemChanged(position);
        if (listener != null) {
            listener.onItemSelected(position);
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(Collections.unmodifiableSet(selection));
        }
    }

    final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setAdjustViewBounds(true);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            image.setActivated(selection.contains(position + 1));
            image.setAlpha(selection.contains(position + 1) ? 0.5f : 1f);
            image.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
            Glide.with(image).load(pageUrls.get(position)).into(image);
        }

        @Override
        public int getItemCount() {
            return pageUrls.size();
        }
    }
}
