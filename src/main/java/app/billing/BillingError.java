package app.billing;

import app.outcome.Outcome;

/**
 * The store refused or failed the request.
 */
public final class BillingError extends Outcome {
    public final Throwable error;

    public BillingError(Throwable error) {
        this.error = error;
    }
}
