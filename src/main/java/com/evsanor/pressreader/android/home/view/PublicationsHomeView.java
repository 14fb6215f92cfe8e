package com.evsanor.pressreader.android.home.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The home feed's row of publications: a horizontal list whose scroll state outlives the row's reuse. */
public class PublicationsHomeView extends FrameLayout {
    public final RecyclerView recyclerView;
    /** Told when the row's action is clicked; none by default. */
    public Listener listener;

    public interface Listener {
        void onActionClick(android.view.View view);
    }

    public PublicationsHomeView(Context context) {
        this(context, null);
    }

    public PublicationsHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The list's scroll state, or null before it has a layout manager. */
    public Parcelable getRecyclerState() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        return manager != null ? manager.onSaveInstanceState() : null;
    }

    public void setRecyclerState(Parcelable state) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager != null && state != null) {
            manager.onRestoreInstanceState(state);
        }
    }

    /** Lets go of the list's adapter when the row is recycled. */
    public void release() {
        recyclerView.setAdapter(null);
    }
}
