package sh;

/** What follows an order: nothing, opening or downloading the issue. */
public abstract class OrderState {
    public static final OrderState None = new OrderState() {
    };

    public static final class Open extends OrderState {
        public final CheckoutViewModel.IssueResponse response;

        public Open(CheckoutViewModel.IssueResponse response) {
            this.response = response;
        }
    }

    public static final class Download extends OrderState {
        public final CheckoutViewModel.IssueResponse response;

        public Download(CheckoutViewModel.IssueResponse response) {
            this.response = response;
        }
    }
}
