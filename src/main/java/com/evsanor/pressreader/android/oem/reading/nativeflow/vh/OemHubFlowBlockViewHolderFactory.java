package com.evsanor.pressreader.android.oem.reading.nativeflow.vh;

import android.view.View;

import app.download.FeedViewHolderFactory;

/** The feed's view holder factory for the hub flow, whose block views report clicks to clickListener. */
public class OemHubFlowBlockViewHolderFactory extends FeedViewHolderFactory {
    public ClickListener clickListener;

    public interface ClickListener {
        void onClick(View view);
    }
}
