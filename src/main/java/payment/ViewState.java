package payment;

import app.model.Result;

/** State of the purchase screen. */
public class ViewState {
    public final boolean inProgress;
    public final Result result;

    public ViewState(boolean inProgress, Result result) {
        this.inProgress = inProgress;
        this.result = result;
    }

    /** The state with this result; progress is kept from the given state, off when there is none. */
    public static ViewState withResult(ViewState state, Result result) {
        return new ViewState(state != null && state.inProgress, result);
    }
}
