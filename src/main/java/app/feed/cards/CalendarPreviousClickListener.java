/*
 * Click handler that records its stored index as the calendar state's previousIndex. It then
 * redraws the given table with the view type that viewType.getPreviousViewType returns.
 */
package app.feed.cards;

import android.view.View;
import android.widget.TableLayout;

import com.evsanor.pressreader.android.view.CalendarView;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarPreviousClickListener implements View.OnClickListener {

    public final CalendarView calendarView;

    public final int index;

    public final TableLayout table;

    public final CalendarView.ViewType viewType;

    public CalendarPreviousClickListener(CalendarView calendarView, int i, TableLayout tableLayout, CalendarView.ViewType viewType) {
        this.calendarView = calendarView;
        this.index = i;
        this.table = tableLayout;
        this.viewType = viewType;
    }

    @Override
    public final void onClick(View view) {
        CalendarView calendarView = this.calendarView;
        int i = this.index;
        TableLayout tableLayout = this.table;
        CalendarView.ViewType viewType = this.viewType;
        int i2 = CalendarView.$r8$clinit;
        // Each check throws if the captured calendar, table or view type is null, before any state
        // changes.
        Intrinsics.checkNotNullParameter(calendarView, "this$0");
        Intrinsics.checkNotNullParameter(tableLayout, "$table");
        Intrinsics.checkNotNullParameter(viewType, "$viewType");
        // previousIndex is set before showTable runs, so the state already holds the new index
        // during the redraw.
        calendarView.state.previousIndex = i;
        calendarView.showTable(tableLayout, viewType.getPreviousViewType());
    }
}
