package hub;

/** The hub's connection state: loading, connected to a service, or failed. */
public abstract class HubState extends holder.ValueHolder {

    /** The state an observer reads from the event: this one. */
    public HubState getData() {
        return this;
    }

    public static final class Loading extends HubState {
    }

    public static final class Connected extends HubState {
    }

    public static final class Failed extends HubState {
        public final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }
    }
}
