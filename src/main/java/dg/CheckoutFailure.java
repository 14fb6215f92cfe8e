package dg;

public class CheckoutFailure extends CheckoutResult {
    public final Throwable error;

    public CheckoutFailure(Throwable error) {
        this.error = error;
    }
}
