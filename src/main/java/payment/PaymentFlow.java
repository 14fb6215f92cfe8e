package payment;

import io.reactivex.disposables.Disposable;

/**
 * A payment in progress: its status is polled until the flow stops.
 */
public class PaymentFlow {
    public final Poller poller = new Poller();

    /** Polls the payment status; stop ends the polling. */
    public static class Poller {
        public Disposable disposable;

        public void stop() {
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
        }
    }
}
