package app.feed2;

import app.base.ViewScreen;

/**
 * Screens the hub's publication search leads to.
 */
public final class SearchAction {
    /** The full results screen. */
    public static final class ScreenStateKey implements ViewScreen {
        public static final ScreenStateKey INSTANCE = new ScreenStateKey();
    }
}
