package app.callbacks;

import app.radio.ProgressPresenter;
import io.reactivex.functions.Consumer;

/** Kind 24: a playlist's player state is passed on to the progress presenter as an event. */
public final class ResultConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object state) {
        ((ProgressPresenter) target).sendEvent(state);
    }
}
