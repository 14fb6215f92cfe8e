package app.radio;

/**
 * Makes the radio player objects.
 */
public final class RadioFactory {

    /** Reports a handled failure to the error log. */
    public void report(Throwable t) {
        logging.Log2.report(t);
    }
}
