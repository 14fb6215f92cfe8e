package com.evsanor.pressreader.android.reading.nativeflow.views;

import app.issue.FeedTag;

/** Panel of an article's tags: one label per tag, tapping one tells the listener. */
public class TagsPanel extends android.widget.LinearLayout {
    public Listener listener;

    public TagsPanel(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTags(java.util.List<String> tags) {
        removeAllViews();
        for (String name : tags) {
            android.widget.TextView view = new android.widget.TextView(getContext());
            view.setText(name);
            FeedTag tag = new FeedTag();
            tag.id = name;
            tag.name = name;
            view.setOnClickListener(v -> listener.onTagClick(tag));
            addView(view);
        }
    }

    public interface Listener {
        /** A tag was tapped; listeners with no tag action (feed2.CallbackDispatcher) ignore it. */
        default void onTagClick(FeedTag tag) {
        }
    }
}
