package orders;

import io.reactivex.functions.Consumer;

/** Takes the loaded order status: the order screen loads again and shows it. */
public final class StatusCallback implements Consumer<Object> {
    public final OrderDetailsFragment fragment;
    public final int kind;

    public StatusCallback(OrderDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        fragment.refresh();
        fragment.updateUi();
    }
}
