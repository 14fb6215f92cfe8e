package strings;

/** Text checks used by the forms. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static boolean isNotBlank(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }
}
