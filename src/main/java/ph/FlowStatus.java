package ph;

/** Status of the onboarding flow. */
public enum FlowStatus {
    NOT_STARTED(0),
    IN_PROGRESS(1),
    COMPLETED(2),
    CANCELLED_OR_ABORTED(3);

    public final int value;

    FlowStatus(int value) {
        this.value = value;
    }

    /** The status with this value; NOT_STARTED for an unknown one. */
    public static FlowStatus fromValue(int value) {
        for (FlowStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return NOT_STARTED;
    }
}
