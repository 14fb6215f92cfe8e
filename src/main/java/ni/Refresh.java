package ni;

import h9.TransitionType;

/**
 * The player plays the same article again.
 */
public final class Refresh extends TransitionType {
    public static final Refresh INSTANCE = new Refresh();

    private Refresh() {
    }
}
