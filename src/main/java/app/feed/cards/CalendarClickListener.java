/*
 * Provides one shared click listener object that can be attached wherever a click handler is
 * required and keeps no state of its own.
 */
package app.feed.cards;

import android.view.View;

import com.evsanor.pressreader.android.view.CalendarView;

public final class CalendarClickListener implements View.OnClickListener {
   /**
    * Single shared instance; the class has no fields, so one object can serve every view.
    */
   public static final CalendarClickListener INSTANCE = new CalendarClickListener();
   @Override
   public final void onClick(View it) {
      // No action besides touching CalendarView's static state.
      int initMarker = CalendarView.INIT_MARKER;
   }
}
