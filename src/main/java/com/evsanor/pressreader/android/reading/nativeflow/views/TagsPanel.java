package com.evsanor.pressreader.android.reading.nativeflow.views;

import app.issue.FeedTag;

/** Panel of an article's tags. */
public class TagsPanel {
    public interface Listener {
        void onTagClick(FeedTag tag);
    }
}
