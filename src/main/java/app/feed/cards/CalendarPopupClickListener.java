/*
 * When showPopup is true, builds and shows the calendar's popup. It sizes a DialogController from
 * the anchor and the screen, moves calendarView.popupContent into it, and places it beside the
 * anchor on tablets or centred in the window otherwise. The finished controller is saved in
 * calendarView.popupWindow, and a follow-up task is posted to the calendar view. When showPopup is
 * false, a click does nothing.
 */
package app.feed.cards;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.p0_2;

import transitions.AccountAuthorizer;
import com.evsanor.pressreader.android.view.CalendarView;

import app.device.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarPopupClickListener implements View.OnClickListener {

    public final boolean showPopup;

    public final CalendarView calendarView;

    public CalendarPopupClickListener(boolean z, CalendarView calendarView) {
        this.showPopup = z;
        this.calendarView = calendarView;
    }

    @Override
    public final void onClick(View view) {
        boolean z = this.showPopup;
        CalendarView calendarView = this.calendarView;
        int i = CalendarView.$r8$clinit;
        Intrinsics.checkNotNullParameter(calendarView, "this$0");
        if (z) {
            DialogController dialogController = new DialogController(calendarView.getContext());
            Rect rect = new Rect();
            // rect receives the background's padding, which feeds both the width and the show
            // offsets.
            dialogController.getBackground().getPadding(rect);
            // Base width is (int)(44 * density) times 8; at density 2.0 that is 88 * 8 = 704
            // pixels.
            int i2 = (int) (44 * DeviceUtils.density) * 8;
            View anchor = calendarView.anchorView;
            int i3 = anchor != null ? anchor.getWidth() : 0;
            int i4 = rect.left + rect.right + i3;
            // Width grows to fit the anchor plus horizontal padding. For example, padding of 10 +
            // 10 and an anchor 800 wide give 820, which beats 704.
            if (i2 < i4) {
                i2 = i4;
            }
            int x = (int) (DeviceUtils.getDisplaySize(calendarView.getContext()).x * 0.5);
            // Tablets cap the width at half the display width, so a 1600-pixel display cuts 820 to
            // 800; other devices keep the uncapped width.
            dialogController.setWidth(DeviceUtils.isTablet() && i2 > x ? x : i2);
            // The background is transparent (color 0), and -2 is WRAP_CONTENT, so the content's
            // measured height sets the popup's height.
            dialogController.setBackgroundDrawable(new ColorDrawable(0));
            dialogController.setHeight(-2);
            View view2 = calendarView.popupContent;
            // Without content there is nothing to show. dismissPopup is called and the method
            // returns before popupWindow is replaced or the task is posted.
            if (view2 == null) {
                calendarView.dismissPopup();
                return;
            } else {
                ViewGroup viewGroup = null;
                // A view can have only one parent, so content still attached elsewhere is removed
                // before it becomes this popup's content.
                if (view2.getParent() != null) {
                    // Detach the content from its previous parent before reusing it
                    View view3 = calendarView.popupContent;
                    ViewParent parent;
                    if (view3 != null) {
                        parent = view3.getParent();
                    } else {
                        parent = null;
                    }
                    if (parent instanceof ViewGroup) {
                        viewGroup = (ViewGroup) parent;
                    }
                    if (viewGroup != null) {
                        viewGroup.removeView(calendarView.popupContent);
                    }
                }
            }
            dialogController.setContentView(calendarView.popupContent);
            dialogController.setOutsideTouchable(true);
            dialogController.setTouchable(true);
            dialogController.setFocusable(true);
            View view4 = calendarView.popupContent;
            if (view4 != null) {
                // measure(0, 0) uses unspecified specs, so getMeasuredHeight below gives the
                // content's natural height.
                view4.measure(0, 0);
            }
            Activity activity = AccountAuthorizer.activityResolver.getActivity(calendarView.getContext());
            // If no Activity is found, nothing is shown, but popupWindow is still set and the task
            // is still posted.
            if (activity != null) {
                if (DeviceUtils.isTablet()) {
                    Rect rect2 = new Rect();
                    // rect2 is filled from the anchor, bounded by the decor view's full width and
                    // height.
                    ViewUtils.computeVisibleRect(calendarView.anchorView, rect2, new Rect(0, 0, activity.getWindow().getDecorView().getWidth(), activity.getWindow().getDecorView().getHeight()));
                    int i5 = rect2.bottom;
                    View view5 = calendarView.popupContent;
                    int measuredHeight = view5 == null ? 0 : view5.getMeasuredHeight();
                    // If the content fits above the anchor's bottom edge (bottom 900 and content
                    // 600 leave 300 >= 0), the popup drops down shifted up by the content height.
                    // Otherwise it shifts up by the anchor height plus the top padding. Both shift
                    // left by the left padding.
                    if (i5 - measuredHeight >= 0) {
                        TextView textView2 = calendarView.anchorView;
                        int i6 = -rect.left;
                        View view6 = calendarView.popupContent;
                        dialogController.showAsDropDown(textView2, i6, -(view6 == null ? 0 : view6.getMeasuredHeight()));
                    } else {
                        TextView textView3 = calendarView.anchorView;
                        int i7 = -rect.left;
                        int measuredHeight2 = textView3 == null ? 0 : textView3.getMeasuredHeight();
                        dialogController.showAsDropDown(textView3, i7, -(measuredHeight2 + rect.top));
                    }
                } else {
                    // Gravity 17 is Gravity.CENTER, so on non-tablets the popup sits in the middle
                    // of the window.
                    dialogController.showAtLocation(activity.getWindow().getDecorView(), 17, 0, 0);
                }
            }
            calendarView.popupWindow = dialogController;
            calendarView.post(new p0_2(calendarView, 13));
        }
    }
}
