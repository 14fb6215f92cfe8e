package text;

/**
 * Number parsing that gives a default value in place of an error.
 */
public final class NumberParser {
    public static int parseInt(String value, int defaultValue) {
        return parseInt(value, 10, defaultValue);
    }

    public static int parseInt(String value, int radix, int defaultValue) {
        try {
            return Integer.parseInt(value, radix);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
