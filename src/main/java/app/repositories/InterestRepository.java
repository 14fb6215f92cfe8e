package app.repositories;

import java.util.List;

/**
 * Pages through the interests (topics and regions) offered in search: a page holds pageSize
 * items, and at least minimumSize regions make the region list complete.
 */
public class InterestRepository {
    public int pageSize = 20;
    public int minimumSize = 5;

    /** Appends to list the new items it does not hold yet. */
    public void merge(List list, List newItems) {
        for (Object item : newItems) {
            if (!list.contains(item)) {
                list.add(item);
            }
        }
    }
}
