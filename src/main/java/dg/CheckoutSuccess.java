package dg;

/** A successful checkout with the server's response. */
public class CheckoutSuccess extends CheckoutResult {
    public final ResponseNode response;

    public CheckoutSuccess(ResponseNode response) {
        this.response = response;
    }
}
