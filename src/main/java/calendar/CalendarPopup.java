/*
 * Shows a CalendarView in a focusable popup and turns a picked date into an action. bindDates
 * subscribes to the issue's available dates, delivering them on the Android main thread to an
 * ArticleResultHandler, and installs the selection listener; the subscription is added to
 * disposables, on which dismiss calls d(). A selected date dismisses the popup and is stored on
 * the issue, then goes to dateListener if one was given, or else opens the issue through the
 * router.
 */
package calendar;

import account.ArticleResultHandler;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.core.ServiceLocator;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.view.CalendarView;

import java.util.Date;

import kotlin.Unit;

import reading.CurrentIssue;

import kotlin.jvm.functions.Function1;

import xo.d0;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarPopup extends PopupWindow {
    public static final int NO_VALUE = 0;
    public final CalendarView calendarView;
    public final Function1<Date, Unit> dateListener;
    public final RouterFragment router;
    public final mn.a_2 disposables;

    public CalendarPopup(Context ctx, RouterFragment fragment, Function1<? super Date, Unit> listener) {
        super(ctx);
        this.router = fragment;
        this.dateListener = (Function1<Date, Unit>) listener;
        disposables = new mn.a_2();
        calendarView = new CalendarView(ctx, null);
        setContentView(this.calendarView);
        setWidth(d0.D() ? (int) (400 * d0.s) : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Color 0 is fully transparent, so only the calendar view itself shows.
        setBackgroundDrawable(new ColorDrawable(NO_VALUE));
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        disposables.d();
    }

    @Override
    public final void showAsDropDown(View view) {
        Intrinsics.checkNotNullParameter(view, "anchor");
        if (!d0.D()) {
            showAtLocation(view, Gravity.CENTER, NO_VALUE, NO_VALUE);
        } else {
            int[] arrayOfInt = new int[2];
            view.getLocationOnScreen(arrayOfInt);
            showAtLocation(view, Gravity.START | Gravity.TOP, arrayOfInt[NO_VALUE], arrayOfInt[1]);
        }
    }

    public final void bindDates(CurrentIssue issue) {
        disposables.b(((ho.a_2) issue.availableDates).m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).n(new ArticleResultHandler(this, issue, 10)));
        calendarView.setListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public final void onDateSelected(Date datee) {
                CalendarPopup.this.dismiss();
                issue.selectedDate = datee;
                final CalendarPopup calendarPopup = CalendarPopup.this;
                Function1<Date, Unit> dateListener = calendarPopup.dateListener;
                if (dateListener != null) {
                    dateListener.invoke(datee);
                } else if (calendarPopup.router != null) {
                    ServiceLocator.getInstance().getAccounts().openIssue(calendarPopup.router, (String) issue.issueId, datee);
                }
            }

            @Override
            public final boolean isEnabled() {
                return issue.isEnabled();
            }
        });
    }
}
