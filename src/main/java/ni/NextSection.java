package ni;

import h9.TransitionType;

/**
 * The player moved on to a later section.
 */
public final class NextSection extends TransitionType {
    public static final NextSection INSTANCE = new NextSection();

    private NextSection() {
    }
}
