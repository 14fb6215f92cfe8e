// Stands in for Twitter Kit tweet-ui's internal VideoControlView (tweet-ui is not served by the
// registry here): a is the player it controls, c updates the play/pause state shown.
package com.twitter.sdk.android.tweetui.internal;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoControlView extends FrameLayout {
    public Object a;

    public VideoControlView(Context context) {
        super(context);
    }

    public void c() {
        setActivated(((VideoView) a).d());
    }
}
