package lists;

import java.util.Collections;
import java.util.List;

public final class StringListUtils {
    private StringListUtils() {
    }

    /** A list of the one element. */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
