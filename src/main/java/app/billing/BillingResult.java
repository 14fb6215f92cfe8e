package app.billing;

import app.outcome.Outcome;

/**
 * The result of a purchase check.
 */
public final class BillingResult {
    public final Outcome outcome;

    public BillingResult(Outcome outcome) {
        this.outcome = outcome;
    }
}
