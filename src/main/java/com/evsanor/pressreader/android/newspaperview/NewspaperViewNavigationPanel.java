package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.view.CalendarView;

import app.catalog2.LatestIssuesRepository;
import app.library.MyLibraryItem;
import bus.EventBus;
import readerevents.PanelActionEvent;

/**
 * The reader's side panel: title, calendar of issues and action buttons. Each button posts its
 * PanelActionEvent. It scrolls with the page and opens or closes by sliding.
 */
public class NewspaperViewNavigationPanel extends FrameLayout {
    public static final int defaultValue = 0;
    public static int initTrigger;
    /** The tab shown in the panel. */
    public newspaper.NewspaperNavigation.Tab selectedTab = newspaper.NewspaperNavigation.Tab.Pages;
    public MyLibraryItem item;
    public final List<View> actionViews = new ArrayList<>();
    public final Map<PanelActionEvent.Action, ImageView> actions = new EnumMap<>(PanelActionEvent.Action.class);
    public final TextView titleView;
    public final CalendarView calendarView;
    public final ImageView moreView;
    public LatestIssuesRepository latestIssuesRepository;
    public boolean autoScrollEnabled = true;
    public boolean autoScrolling;
    public boolean touching;
    public boolean opened;
    public boolean filtered;
    public boolean favorite;
    public float scrollPosition;

    public NewspaperViewNavigationPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
        titleView = new TextView(context);
        content.addView(titleView);
        calendarView = new CalendarView(context, null);
        content.addView(calendarView);
        LinearLayout buttons = new LinearLayout(context);
        content.addView(buttons);
        for (PanelActionEvent.Action action : PanelActionEvent.Action.values()) {
            ImageView button = new ImageView(context);
            // The smaller-font button sets the text size itself.
            button.setOnClickListener(action == PanelActionEvent.Action.FontDecrease ? new app.observers.ViewClickListener(this, 8)
                    : v -> EventBus.INSTANCE.post(new PanelActionEvent(action)));
            buttons.addView(button);
            actions.put(action, button);
            actionViews.add(button);
        }
        moreView = actions.get(PanelActionEvent.Action.More);
    }

    /** The latest issues arrived or failed: once they are no longer loading the calendar shows them. */
    public static void handleResource(NewspaperViewNavigationPanel panel, app.model.Resource resource) {
        if (!resource.loading) {
            panel.calendarView.refresh();
        }
    }

    /** A font tool of the panel: the article text size goes one step up or down. */
    public void onToolAction(toolbar.FontAction.Type type) {
        config.UserSettings settings = app.core.ServiceLocator.getInstance().getReaderConfig();
        int level = settings.getFontSizeLevel() + (type == toolbar.FontAction.Type.FontIncrease ? 1 : -1);
        settings.preferences.edit().putInt("font_size_level", level).apply();
    }

    public void selectTab(newspaper.NewspaperNavigation.Tab tab) {
        selectedTab = tab;
        // The favourites tab shows the favourite action as set.
        favorite = tab == newspaper.NewspaperNavigation.Tab.Favorites;
    }

    public void setItem(MyLibraryItem item) {
        this.item = item;
        calendarView.setSelectedDate(item.getIssueDate());
    }

    public CalendarView getCalendarView() {
        return calendarView;
    }

    public void setLatestIssuesRepository(LatestIssuesRepository repository) {
        this.latestIssuesRepository = repository;
    }

    public View getMoreView() {
        return moreView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setActionVisibility(PanelActionEvent.Action action, boolean visible) {
        ImageView view = actions.get(action);
        if (view != null)
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIsFavorite(boolean favorite) {
        this.favorite = favorite;
        ImageView view = actions.get(PanelActionEvent.Action.Favorites);
        if (view != null)
            view.setImageResource(favorite ? R.drawable.ic_favorite_white : R.drawable.ic_favorite_empty_white);
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public void setAutoScrollEnabled(boolean enabled) {
        this.autoScrollEnabled = enabled;
    }

    /** The widest the panel gets, in pixels. */
    public int getMaxWidth() {
        int width = getLayoutParams() != null ? getLayoutParams().width : 0;
        return width > 0 ? width : Math.max(getWidth(), 1);
    }

    /** Places the panel by a share of its width: 0 fully shown, 1 fully slid out. */
    public void setScrollPosition(float position) {
        scrollPosition = Math.max(0f, Math.min(1f, position));
        setTranslationX(-scrollPosition * getMaxWidth());
    }

    /** Moves the panel by delta pixels, kept between shown and slid out. */
    public void scrollBy(float delta) {
        if (touching)
            return;
        setScrollPosition(scrollPosition - delta / getMaxWidth());
    }

    /** After a touch, the panel settles fully open or closed, whichever is nearer. */
    public void onTouchFinished() {
        if (scrollPosition < 0.5f)
            open(true, 0);
        else
            close();
    }

    public void open(boolean animate, int delay) {
        opened = true;
        autoScrolling = animate;
        setScrollPosition(0f);
    }

    public void close() {
        opened = false;
        setScrollPosition(1f);
    }
}
