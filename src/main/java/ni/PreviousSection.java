package ni;

import h9.TransitionType;

/**
 * The player went back to an earlier section.
 */
public final class PreviousSection extends TransitionType {
    public static final PreviousSection INSTANCE = new PreviousSection();

    private PreviousSection() {
    }
}
