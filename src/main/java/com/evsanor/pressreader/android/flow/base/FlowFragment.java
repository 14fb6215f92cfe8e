package com.evsanor.pressreader.android.flow.base;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the article flow pages: the list of the flow, redrawn when the flow's data changes. */
public class FlowFragment extends Fragment {
    public static final int defaultValue = 0;
    public RecyclerView recyclerView;
    /** The popup listing the feeds to pick from. */
    public android.widget.PopupWindow feedsPopup;

    public android.widget.PopupWindow getFeedsPopup() {
        return feedsPopup;
    }

    /** Shows the current feed again; subclasses that load their feed fetch it anew. */
    public void reloadFeed() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
