package tracking;

import android.os.SystemClock;

import app.analytics.AnalyticsService;
import readingmap.ReadingSource;

/** Counts reading time of what is on screen while resumed; flush starts counting for a new reading map. */
public class ReadingTracker {
    public final ReadingSource source;
    public final AnalyticsService analytics;
    public Object readingMap;
    public long startedAt;
    public long readTime;
    public boolean running;
    public boolean stopped;

    public ReadingTracker(ReadingSource source, AnalyticsService analytics) {
        this.source = source;
        this.analytics = analytics;
    }

    /** The last reading reported. */
    public trackingdata.ReadingEvent lastEvent;

    /** Starts timing the reading the event describes. */
    public void track(trackingdata.ReadingEvent event) {
        lastEvent = event;
        resume();
    }

    public void setReadingMap(Object readingMap) {
        this.readingMap = readingMap;
    }

    public void resume() {
        if (!running && !stopped) {
            running = true;
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (running) {
            readTime += SystemClock.elapsedRealtime() - startedAt;
            running = false;
        }
    }

    /** Closes the time counted so far for the current map and starts counting again. */
    public void flush() {
        boolean wasRunning = running;
        pause();
        readTime = 0;
        if (wasRunning)
            resume();
    }

    public void stop() {
        pause();
        stopped = true;
    }
}
