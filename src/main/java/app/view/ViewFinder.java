package app.view;

import app.common.Clock;

/**
 * The system clock.
 */
public final class ViewFinder implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
