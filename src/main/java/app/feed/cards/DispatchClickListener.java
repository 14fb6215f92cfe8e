/*
 * Click listener that picks its behavior from an action code. Code 0 forwards the click to a
 * switch, 1 runs a navigation-bar button's click path, and any other code invokes a Kotlin
 * no-argument function. The target's type must match the code, since each branch casts it.
 */
package app.feed.cards;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.evsanor.pressreader.android.view.NavigationBarButton;
import com.evsanor.pressreader.android.view.SearchView;

import bus.EventBus;
import app.core.ServiceLocator;
import app.events.NavTargetEvent;
import transitions.NavigationTargets;

public final class DispatchClickListener implements View.OnClickListener {
   public final int action;
   public final Object target;

   public DispatchClickListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View it) {
      switch (action) {
         case 0: {
            ((SwitchCompat) target).performClick();
            return;
         }
         case 1: {
            NavigationBarButton button = (NavigationBarButton) target;
            int initMarker = NavigationBarButton.INIT_MARKER;
            // A button with no listener, a disabled button, or one without a navigation item
            // leaves the click unhandled.
            if (button.clickListener != null && button.isEnabled()) {
               NavigationTargets.Item item = button.navigationItem;
               if (item != null) {
                  // Clicks on the MORE item are not tracked, but they still reach the listener and
                  // the event bus.
                  if (item != NavigationTargets.Item.MORE) {
                     NavigationTargets.EventNameProvider provider = button.eventNameProvider;
                     if (provider != null) {
                        String eventName = provider.getEventName(item);
                        if (eventName != null) {
                           // Tracking happens before the button's own listener runs, and only when
                           // the provider returns a name.
                           ServiceLocator.getInstance().navigationTracker.trackClick(eventName);
                        }
                     }
                  }
                  View.OnClickListener listener = button.clickListener;
                  if (listener != null) {
                     listener.onClick(it);
                  }
                  // Each handled click posts its item on the event bus after the button's listener
                  // has run.
                  EventBus.INSTANCE.post(new NavTargetEvent(item));
               }
            }
            return;
         }
         default: {
            kotlin.jvm.functions.Function0 clickListener = (kotlin.jvm.functions.Function0) target;
            int initMarker = SearchView.INIT_MARKER;
            // The function's return value is discarded.
            clickListener.invoke();
            return;
         }
      }
   }
}
