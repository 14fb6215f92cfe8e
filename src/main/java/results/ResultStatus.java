package results;

/**
 * The "status" code of a server result.
 */
public enum ResultStatus {
    UNKNOWN(-1);

    public static final Companion Companion = new Companion();

    public final int code;

    ResultStatus(int code) {
        this.code = code;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The status with this code, or UNKNOWN. */
        public ResultStatus fromCode(int code) {
            for (ResultStatus status : values()) {
                if (status.code == code) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }
}
