package qb;

import java.util.concurrent.Callable;

import app.account2.DispatchCallable;
import app.model.OrderHelper;

/**
 * Asks the server about the order's issue (kind 1), as an order does.
 */
public final class v_2 implements Callable {
    public final OrderHelper helper;
    public final int kind;

    public v_2(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        return new DispatchCallable(this.helper, 1).call();
    }
}
