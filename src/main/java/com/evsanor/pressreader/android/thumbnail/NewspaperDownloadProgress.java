package com.evsanor.pressreader.android.thumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The download progress of an issue, shown as a bar; state tells whether a download can start. */
public class NewspaperDownloadProgress extends ProgressBar {
    public State state = State.Ready;

    public enum State {
        Disabled,
        Ready,
        Downloading,
        Downloaded
    }

    public NewspaperDownloadProgress(Context context) {
        this(context, null);
    }

    public NewspaperDownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** Shows the group's download: the share of its issues that are downloaded. */
    public void setMylibraryGroup(mylibrary.MyLibraryGroup group) {
        int done = 0;
        for (app.library.LibraryItem item : group.items) {
            if (item.isDownloadComplete()) {
                done++;
            }
        }
        setMax(Math.max(1, group.items.size()));
        setProgress(done);
        setState(group.items.isEmpty() ? State.Disabled : done == group.items.size() ? State.Downloaded : State.Ready);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        setEnabled(state != State.Disabled);
    }
}
