/*
 * Web client for a video web view. Once a page finishes loading, it queues follow-up work on the
 * web view and logs a first-start playback event.
 */
package app.feed.cards;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evsanor.pressreader.android.view.VideoWebView;

import media.MediaType;
import app.tasks.IndexedRunnable;

public final class VideoPageClient extends WebViewClient {
   public final ViewGroup container;
   public final VideoWebView videoWebView;
   public static final int PAGE_FINISHED_ID = 0;

   public VideoPageClient(VideoWebView videoWebView, ViewGroup viewGroup) {
      this.videoWebView = videoWebView;
      this.container = viewGroup;
   }

   @Override
   public final void onPageFinished(WebView webView, String str) {
      View view = this.videoWebView.webView;
      // Posted to the view's message queue, so the task runs after this callback returns and
      // receives both the video view and its container.
      view.post(new IndexedRunnable(this.videoWebView, this.container, 7));
      // This fires on every finished page load, so each reload logs another firstStart with the
      // issue, page and article ids.
      this.videoWebView.analyticsTracker.trackPlayback(MediaType.Kind.video, "firstStart", this.videoWebView.analyticsData.issueId, this.videoWebView.analyticsData.pageNumber, this.videoWebView.analyticsData.articleId);
   }
}
