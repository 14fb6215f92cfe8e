/*
 * Handles full-screen video requests from web content by hiding the page view and adding the
 * supplied custom view to a container, then reversing this on hide. Both callbacks do nothing
 * while the video web view reports full screen as blocked. The custom view is kept in mCustomView
 * from show until hide.
 */
package app.feed.cards;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.view.VideoWebView;

public final class CustomViewChromeClient extends WebChromeClient {
   public final VideoWebView videoWebView;

   public View mCustomView;

   public final ViewGroup container;

   public CustomViewChromeClient(VideoWebView videoWebView, ViewGroup viewGroup) {
      this.videoWebView = videoWebView;
      this.container = viewGroup;
   }

   @Override
   public final void onHideCustomView() {
      if (VideoWebView.isFullScreenBlocked(this.videoWebView)) {
         return;
      }

      // Hide expects a prior show to have set mCustomView; removal is skipped when the view
      // already has no parent.
      if (this.mCustomView.getParent() != null) {
         this.container.removeView(this.mCustomView);
      }

      // The full-screen flag is cleared before the page view is made visible again.
      this.videoWebView.setMFullScreen(false);

      View view = this.videoWebView.webView;
      view.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
      if (VideoWebView.isFullScreenBlocked(this.videoWebView)) {
         return;
      }

      this.mCustomView = view;

      View webView = this.videoWebView.webView;
      webView.setVisibility(View.GONE);
      this.videoWebView.setMFullScreen(true);

      // Match-parent CoordinatorLayout params make the custom view fill the container, with a
      // black background behind the video.
      ViewGroup.LayoutParams params =
            new CoordinatorLayout.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT
            );

      view.setLayoutParams(params);
      view.setBackgroundResource(R.color.black);

      this.container.addView(view);
   }
}
