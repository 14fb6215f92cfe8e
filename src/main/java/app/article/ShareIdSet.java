/*
 * A mutable Integer set that starts out holding the single id given to its constructor.
 */
package app.article;

import java.util.HashSet;

public final class ShareIdSet extends HashSet<Integer> {
    public ShareIdSet(int i) {
        add(i);
    }
}
