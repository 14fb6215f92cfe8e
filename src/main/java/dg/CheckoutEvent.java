package dg;

/** The result of a checkout. */
public class CheckoutEvent {
    public final CheckoutResult result;

    public CheckoutEvent(CheckoutResult result) {
        this.result = result;
    }
}
