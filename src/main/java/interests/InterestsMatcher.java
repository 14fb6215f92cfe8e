package interests;

import java.util.ArrayList;
import java.util.List;

/** Counts how many of the found interests are among all the known items. */
public final class InterestsMatcher {
    public final List<Object> allItems = new ArrayList<>();
    public int availableItems;

    public int countMatches(List<?> items, List<?> found) {
        int count = 0;
        for (Object interest : found) {
            if (items.contains(interest)) {
                count++;
            }
        }
        return count;
    }
}
