package app.model;

/**
 * Passes the order's outcome on (kind 0): the answer, or the failure of the request.
 */
public final class j0_2 implements io.reactivex.functions.Function {
    public final OrderHelper helper;
    public final int kind;

    public j0_2(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object response) {
        return jn.u_2.s(response);
    }
}
