package com.evsanor.pressreader.android.newspaperview;

/**
 * Loads a newspaper's pages for the reader. Periodic checks that watch it end once it is stopped.
 */
public class NewspaperLoader {
    public volatile boolean stopped;

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
