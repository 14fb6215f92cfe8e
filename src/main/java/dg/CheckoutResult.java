package dg;

/** What a checkout gave: success or failure. */
public abstract class CheckoutResult {
}
