package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.analytics.AnalyticsService;
import app.core.ServiceLocator;
import app.dispatch2.AnalyticsData;
import app.feed.cards.CustomViewChromeClient;
import app.feed.cards.VideoPageClient;
import reader.RichMediaIssueInfo;

/**
 * Plays a page's embedded video (a player page, such as YouTube's) in a web view. The web view
 * shows once its page has loaded; the player's own full screen is laid over container.
 */
public class VideoWebView extends BaseVideoView {
    public final WebView webView;
    public final ViewGroup container;
    public final String embedUrl;
    public final boolean embedded;
    public final boolean autoPlay;
    public final AnalyticsService analyticsTracker = ServiceLocator.getInstance().notificationManager;
    public final AnalyticsData analyticsData;

    public VideoWebView(Context context, ViewGroup container, String embedUrl, boolean embedded, boolean autoPlay,
                        RichMediaIssueInfo issueInfo) {
        super(context);
        this.container = container;
        this.embedUrl = embedUrl;
        this.embedded = embedded;
        this.autoPlay = autoPlay;
        this.analyticsData = new AnalyticsData(issueInfo.slug, Integer.parseInt(issueInfo.page), null);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(!autoPlay);
        webView.setWebChromeClient(new CustomViewChromeClient(this, container));
        webView.setWebViewClient(new VideoPageClient(this, container));
        webView.setVisibility(android.view.View.INVISIBLE);
        addView(webView, new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Full screen changes from the player are ignored once the view has left its page. */
    public static boolean isFullScreenBlocked(VideoWebView view) {
        return !view.isAttached();
    }

    public void setMFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
    }

    @Override
    public boolean isFullScreenMode() {
        return mForceFullScreen || mFullScreen;
    }

    /** Loads the embed page when there is one, the media source otherwise. */
    @Override
    public void playVideo(String videoUrl) {
        webView.loadUrl(embedded && embedUrl != null ? embedUrl : videoUrl);
    }

    @Override
    public void onViewRectUpdated(RectF viewRect) {
    }

    @Override
    public void onParentDetached(ViewGroup parentView) {
        webView.stopLoading();
        webView.loadUrl("about:blank");
    }
}
