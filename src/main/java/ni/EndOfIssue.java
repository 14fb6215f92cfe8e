package ni;

import h9.TransitionType;

/**
 * The player reached the end of the issue.
 */
public final class EndOfIssue extends TransitionType {
    public static final EndOfIssue INSTANCE = new EndOfIssue();

    private EndOfIssue() {
    }
}
