/*
 * When playback finishes, reports a "complete" media event for the wrapped video view to that
 * view's analytics tracker. The event carries the content id, title and source from the view's
 * analytics data.
 */
package app.feed.cards;

import android.media.MediaPlayer;

import com.evsanor.pressreader.android.view.VideoView;

import app.analytics.AnalyticsService;
import analytics.AnalyticsData;
import media.MediaType;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
   public final VideoView videoView;

   public VideoCompletionListener(VideoView videoView) {
      this.videoView = videoView;
   }

   @Override
   public final void onCompletion(MediaPlayer mediaPlayer) {
      VideoView view = this.videoView;
      AnalyticsService tracker = view.analyticsTracker;
      // Audio-only playback is logged under the audio kind, and all other playback as video.
      MediaType.Kind kind = view.getAudioOnly() ? MediaType.Kind.audio : MediaType.Kind.video;
      AnalyticsData data = view.analyticsData;
      tracker.trackMediaEvent(kind, "complete", data.contentId, data.contentTitle, data.contentSource);
   }
}
