// Stands in for Twitter Kit tweet-ui's internal VideoView (tweet-ui is not served by the registry
// here): wraps the platform VideoView; d is isPlaying, f pause, i start.
package com.twitter.sdk.android.tweetui.internal;

import android.content.Context;

public class VideoView extends android.widget.VideoView {
    public VideoView(Context context) {
        super(context);
    }

    public boolean d() {
        return isPlaying();
    }

    public void f() {
        pause();
    }

    public void i() {
        start();
    }
}
