package com.evsanor.pressreader.android.flow.base;

import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import menu.MenuEntry;
import popup.PopupListWindow;

/** Base of the article flow pages: the list of the flow, redrawn when the flow's data changes. */
public class FlowFragment extends Fragment {
    public static final int defaultValue = 0;
    public RecyclerView recyclerView;
    /** The popup listing the feeds to pick from. */
    public android.widget.PopupWindow feedsPopup;

    /** The flow's menu popup while it shows. */
    public PopupListWindow popupWindow;
    /** The entries of the flow's menu; an entry's action is a Runnable, none makes a header. */
    public final List<MenuEntry> menuEntries = new ArrayList<>();

    public List<MenuEntry> createMenuItems() {
        return new ArrayList<>(menuEntries);
    }

    /** Runs the chosen entry's action and closes the menu. */
    public AdapterView.OnItemClickListener createMenuClickListener() {
        return (parent, view, position, id) -> {
            MenuEntry entry = (MenuEntry) parent.getItemAtPosition(position);
            if (entry.action instanceof Runnable) {
                ((Runnable) entry.action).run();
            }
            popupWindow.dismiss();
        };
    }

    public android.widget.PopupWindow getFeedsPopup() {
        return feedsPopup;
    }

    /** Shows the current feed again; subclasses that load their feed fetch it anew. */
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void reloadFeed() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
