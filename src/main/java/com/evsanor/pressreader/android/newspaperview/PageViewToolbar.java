package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.library.MyLibraryItem;
import bus.EventBus;
import readerevents.PanelActionEvent;

/**
 * The reader's page toolbar: title at the top, page, text, radio, save and bookmark buttons at the
 * bottom. Buttons post their PanelActionEvent.
 */
public class PageViewToolbar extends LinearLayout {
    public MyLibraryItem item;
    public final TextView titleView;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    public final ImageView radioButton;
    public final ImageView pageViewButton;
    public final ImageView textViewButton;
    public final ImageView saveButton;
    public final ImageView bookmarkButton;
    public final ImageView doublePageButton;
    public final ImageView navigationButton;
    public boolean doublePage;
    public boolean singlePageMode;
    public boolean drawerNavigation;

    public PageViewToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topPanel = new LinearLayout(context);
        bottomPanel = new LinearLayout(context);
        addView(topPanel);
        addView(bottomPanel);
        titleView = new TextView(context);
        topPanel.addView(titleView);
        navigationButton = button(topPanel, PanelActionEvent.Action.More);
        pageViewButton = button(bottomPanel, PanelActionEvent.Action.PageView);
        textViewButton = button(bottomPanel, PanelActionEvent.Action.TextView);
        radioButton = button(bottomPanel, PanelActionEvent.Action.Radio);
        radioButton.setImageResource(com.evsanor.pdi.android.hc.R.drawable.ic_volume_up_black_24dp);
        saveButton = new ImageView(context);
        bottomPanel.addView(saveButton);
        bookmarkButton = new ImageView(context);
        bottomPanel.addView(bookmarkButton);
        doublePageButton = new ImageView(context);
        doublePageButton.setOnClickListener(v -> setDoublePage(!doublePage));
        bottomPanel.addView(doublePageButton);
    }

    public ImageView button(LinearLayout panel, PanelActionEvent.Action action) {
        ImageView button = new ImageView(getContext());
        button.setOnClickListener(v -> EventBus.INSTANCE.post(new PanelActionEvent(action)));
        panel.addView(button);
        return button;
    }

    public void setItem(MyLibraryItem item) {
        this.item = item;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDoublePageVisibility(boolean visible) {
        doublePageButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDoublePage(boolean doublePage) {
        this.doublePage = doublePage;
        doublePageButton.setSelected(doublePage);
    }

    public void setSinglePageMode(boolean singlePageMode) {
        this.singlePageMode = singlePageMode;
    }

    /** Navigation opens the side drawer instead of the panel. */
    public void useDrawerNavigation() {
        drawerNavigation = true;
    }

    public void setPanelsVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTopVisibility(boolean visible) {
        topPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomVisibility(boolean visible) {
        bottomPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
