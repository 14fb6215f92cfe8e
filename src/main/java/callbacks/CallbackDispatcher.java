package callbacks;

import io.reactivex.functions.Consumer;

import java.util.List;

import publist.PublicationsPresenter;

/**
 * A consumer whose kind picks the work: kind 19 shows the publications a presenter loaded.
 */
public final class CallbackDispatcher implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((PublicationsPresenter) target).showItems((List) value);
    }
}
