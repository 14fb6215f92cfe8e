package payment;

/** Turns the purchase progress on or off. */
public class ProgressAction {
    public final boolean inProgress;

    public ProgressAction(boolean inProgress) {
        this.inProgress = inProgress;
    }
}
