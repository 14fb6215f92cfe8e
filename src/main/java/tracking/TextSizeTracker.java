package tracking;

import app.core.ServiceLocator;

/** Tracks the reader's text size changes. */
public final class TextSizeTracker {
    private TextSizeTracker() {
    }

    public static void onReset() {
        ServiceLocator.getInstance().analyticsTracker.trackClick("text_size_reset");
    }
}
