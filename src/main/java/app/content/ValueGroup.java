package app.content;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts of a repeated element of a reply, in document order.
 */
public class ValueGroup {
    public final List<String> values = new ArrayList<>();
}
