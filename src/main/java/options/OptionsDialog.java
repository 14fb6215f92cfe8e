package options;

/** The reading options dialog; only its class constant is read here. */
public final class OptionsDialog {
    public static final int CLASS_INIT = 0;
}
