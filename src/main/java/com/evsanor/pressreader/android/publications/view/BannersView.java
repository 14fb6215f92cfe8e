package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.publications.BannersViewListener;
import app.publications.adapters.BannersAdapter;

/**
 * A horizontal row of banners; taps go to the listener set at the time.
 */
public class BannersView extends FrameLayout {
    public final RecyclerView itemsRecycler;
    private Listener listener;

    public BannersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsRecycler = new RecyclerView(context);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        BannersAdapter adapter = new BannersAdapter();
        adapter.listener = new BannersViewListener(this);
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
        void onBannerClick(String id, String url);

        void onMoreClick();

        default void onClose() {
        }
    }
}
