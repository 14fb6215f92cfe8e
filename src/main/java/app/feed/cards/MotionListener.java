/*
 * Callback interface through which implementers receive single touch or motion events.
 */
package app.feed.cards;

import android.view.MotionEvent;

public interface MotionListener {
   void onMotionEvent(MotionEvent event);
}
