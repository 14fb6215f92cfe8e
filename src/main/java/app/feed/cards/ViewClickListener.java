/*
 * Click listener keyed by an action code over an owning view group. Code 0 hides a filter popup, 1
 * clears a search view, and any other code drives a video control view. The owner must be of the
 * type its code casts to.
 */
package app.feed.cards;

import android.view.View;
import android.view.ViewGroup;

import com.evsanor.pressreader.android.view.FilterPopup;
import com.evsanor.pressreader.android.view.SearchView;
import com.twitter.sdk.android.tweetui.internal.VideoControlView;
import com.twitter.sdk.android.tweetui.internal.VideoView;

public final class ViewClickListener implements View.OnClickListener {
   public final int action;
   public final ViewGroup owner;

   public ViewClickListener(ViewGroup owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View it) {
      switch (action) {
         case 0: {
            FilterPopup popup = (FilterPopup) owner;
            int initMarker = FilterPopup.INIT_MARKER;
            popup.setShowPopup(false);
            return;
         }
         case 1: {
            SearchView searchView = (SearchView) owner;
            int initMarker = SearchView.INIT_MARKER;
            searchView.requestSearchFocus();
            // Focus is requested first, then the text is cleared, and the listener, if set, is
            // told of the empty query directly.
            searchView.getSearchEditText().setText("");
            SearchView.SearchListener listener = searchView.listener;
            if (listener != null) {
               listener.onQueryChanged("");
            }
            return;
         }
         default: {
            VideoControlView controlView = (VideoControlView) owner;
            // Calls one of two methods on the control's video view, depending on what d() returns,
            // then calls c() on the control itself.
            if (((VideoView) controlView.a).d()) {
               ((VideoView) controlView.a).f();
            } else {
               ((VideoView) controlView.a).i();
            }
            controlView.c();
            return;
         }
      }
   }
}
