/*
 * A mutable Integer set that starts out holding the single id given to its constructor.
 */
package app.article;

import java.util.HashSet;

public final class CollectionIdSet extends HashSet<Integer> {
    public CollectionIdSet(int i) {
        add(i);
    }
}
