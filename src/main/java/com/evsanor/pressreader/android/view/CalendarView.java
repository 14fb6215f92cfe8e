package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.evsanor.pdi.android.hc.R;

/**
 * A date picker for issue dates: the anchor shows the selected date, and the popup shows a table
 * of days, months or years, with the dates that have no issue disabled.
 */
public class CalendarView extends LinearLayout {
    public static final int $r8$clinit = 0;
    public static final int INIT_MARKER = 0;

    /** Told of the chosen date; isEnabled says whether picking is allowed now. */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        boolean isEnabled();
    }

    /** Told of the chosen date; hasNewerIssue says whether a later issue exists. */
    public interface Listener {
        void onDateSelected(Date date);

        boolean hasNewerIssue();
    }

    /** What a table shows, in a round: days, months, years; a cell opens the previous type (years to months to days). */
    public enum ViewType {
        DAY, MONTH, YEAR;

        public ViewType getNextViewType() {
            return values()[(ordinal() + 1) % 3];
        }

        public ViewType getPreviousViewType() {
            return values()[(ordinal() + 2) % 3];
        }
    }

    /** The selected and displayed dates and the page indexes of the last moves. */
    public static final class State {
        public Date selectedDate = new Date();
        public Date displayedDate = new Date();
        public int previousIndex;
        public int nextIndex;
    }

    /** The popup's content: one table per view type in a flipper. */
    public static final class Page {
        public final ViewFlipper flipper;

        public Page(ViewFlipper flipper) {
            this.flipper = flipper;
        }
    }

    public final State state = new State();
    /** The dates that have an issue; null while any date may be picked. */
    public List<Date> dates;
    public TextView anchorView;
    public View popupContent;
    public PopupWindow popupWindow;
    public Page page;
    public Listener listener;
    public OnDateSelectedListener dateListener;
    public ViewType viewType = ViewType.DAY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.anchorView = new TextView(context);
        addView(this.anchorView);
        ViewFlipper flipper = new ViewFlipper(context);
        flipper.addView(new TableLayout(context));
        this.page = new Page(flipper);
        this.popupContent = flipper;
        // A tap on the anchor shows the table in a popup.
        this.anchorView.setOnClickListener(new app.feed.cards.CalendarPopupClickListener(true, this));
        refresh();
    }

    /** Selects and shows the date, such as the date of the issue that is read. */
    public void setSelectedDate(Date date) {
        this.state.selectedDate = date;
        this.state.displayedDate = date;
        refresh();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    /** Shows the selected date on the anchor and redraws the table. */
    public void refresh() {
        this.anchorView.setText(new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(this.state.selectedDate));
        showTable((TableLayout) this.page.flipper.getCurrentView(), this.viewType);
    }

    public void switchView(TableLayout table, ViewType type) {
        showTable(table, type);
    }

    /**
     * Fills the table with the cells of the displayed date for the view type, under a header: the
     * previous and next buttons, which move the displayed date by a month (a year among months, 12
     * among years), and the title, which shows the next view type.
     */
    public void showTable(TableLayout table, ViewType type) {
        this.viewType = type;
        table.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.state.displayedDate);
        calendar.add(type == ViewType.DAY ? Calendar.MONTH : Calendar.YEAR, (type == ViewType.YEAR ? 12 : 1) * (state.nextIndex - state.previousIndex));
        this.state.displayedDate = calendar.getTime();
        state.nextIndex = 0;
        state.previousIndex = 0;
        // The header spans the table and sizes none of its columns, which share the table's width.
        LinearLayout header = new LinearLayout(getContext());
        table.setStretchAllColumns(true);
        TextView previous = new TextView(getContext());
        previous.setText(R.string.calendar_previous);
        previous.setOnClickListener(new app.feed.cards.CalendarPreviousClickListener(this, 1, table, type.getNextViewType()));
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(new SimpleDateFormat(type == ViewType.DAY ? "MMM yyyy" : "yyyy", Locale.getDefault()).format(calendar.getTime()));
        title.setOnClickListener(new com.appboy.ui.contentcards.view.CardClickListener(type, this, page, 8));
        TextView next = new TextView(getContext());
        next.setText(R.string.calendar_next);
        next.setOnClickListener(new app.feed.cards.CalendarNextClickListener(this, 1, table, type.getNextViewType()));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        table.addView(header);
        int field;
        int count;
        if (type == ViewType.DAY) {
            field = Calendar.DAY_OF_MONTH;
            count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (type == ViewType.MONTH) {
            field = Calendar.MONTH;
            count = 12;
        } else {
            field = Calendar.YEAR;
            count = 12;
            calendar.add(Calendar.YEAR, -11);
        }
        int first = calendar.get(field);
        if (type != ViewType.YEAR) {
            first = calendar.getActualMinimum(field);
        }
        TableRow row = null;
        for (int i = 0; i < count; i++) {
            if (i % 7 == 0) {
                row = new TableRow(getContext());
                table.addView(row);
            }
            final Calendar cell = (Calendar) calendar.clone();
            if (type == ViewType.MONTH) {
                cell.set(Calendar.DAY_OF_MONTH, 1);
            }
            cell.set(field, first + i);
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(String.valueOf(type == ViewType.MONTH ? cell.get(field) + 1 : cell.get(field)));
            // A day without an issue is shown disabled, and picks nothing.
            text.setEnabled(type != ViewType.DAY || hasIssue(cell));
            if (text.isEnabled()) {
                text.setOnClickListener(v -> onCellClick(table, type, cell.getTime()));
            }
            row.addView(text);
        }
    }

    private boolean hasIssue(Calendar day) {
        if (dates == null) {
            return true;
        }
        Calendar other = Calendar.getInstance();
        for (Date date : dates) {
            other.setTime(date);
            if (other.get(Calendar.YEAR) == day.get(Calendar.YEAR) && other.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }

    private void onCellClick(TableLayout table, ViewType type, Date date) {
        if (type != ViewType.DAY) {
            this.state.displayedDate = date;
            showTable(table, type.getPreviousViewType());
            return;
        }
        if (this.dateListener != null && !this.dateListener.isEnabled()) {
            return;
        }
        this.state.selectedDate = date;
        dismissPopup();
        refresh();
        if (this.dateListener != null) {
            this.dateListener.onDateSelected(date);
        }
        if (this.listener != null) {
            this.listener.onDateSelected(date);
        }
    }

    public void dismissPopup() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
    }
}
