package app.subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Kind 1: the stored categories with the incoming ones merged in; an incoming item replaces the
 * stored one that equals it and new ones follow the stored.
 */
public final class MergeCallable implements Callable<List> {
    public final Object owner;
    public final List stored;
    public final List incoming;
    public final int kind;

    public MergeCallable(Object owner, List stored, List incoming, int kind) {
        this.owner = owner;
        this.stored = stored;
        this.incoming = incoming;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List call() {
        List merged = new ArrayList(stored != null ? stored : new ArrayList());
        for (Object item : incoming) {
            int index = merged.indexOf(item);
            if (index >= 0) {
                merged.set(index, item);
            } else {
                merged.add(item);
            }
        }
        return merged;
    }
}
