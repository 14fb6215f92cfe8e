package model;

import android.view.ViewGroup;

import com.evsanor.pressreader.android.view.BaseVideoView;

import app.issue.ExpungeRect;
import reader.RichMediaIssueInfo;

/**
 * A video or audio link on a page: it plays in a player view placed over its bounds, or in an
 * embedded web player (player types 1 and 2).
 */
public class MediaLink extends Link {
    public String source;
    public String embedUrl;
    public int playerType;
    public boolean embedded;
    public boolean autoPlay;
    public boolean attached;
    public ExpungeRect bounds;
    public BaseVideoView mediaView;
    public RichMediaIssueInfo issueInfo;

    public int getPlayerType() {
        return playerType;
    }

    @Override
    public boolean isFullscreen() {
        return mediaView != null && mediaView.isFullScreenMode();
    }

    @Override
    public void relayout() {
        if (mediaView != null) {
            mediaView.requestLayout();
        }
    }

    /** Back closes media playing in full screen. */
    @Override
    public boolean handleBack(ViewGroup parent) {
        if (!attached || !isFullscreen()) {
            return false;
        }
        detach(parent);
        return true;
    }

    @Override
    public void detach(ViewGroup parent) {
        if (mediaView != null) {
            parent.removeView(mediaView);
            mediaView.onParentDetached(parent);
        }
        attached = false;
    }
}
