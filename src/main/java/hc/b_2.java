package hc;

/**
 * Logs an error to the given logger (kind 8).
 */
public final class b_2 implements nn.e {
    public final ot.a_2.a_3 logger;
    public final int kind;

    public b_2(ot.a_2.a_3 logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        this.logger.d((Throwable) error);
    }
}
