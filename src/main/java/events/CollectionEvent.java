package events;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

/**
 * A collection row asked for something: 0 delete, 1 new collection, 3 edit, 5 selection changed.
 */
public class CollectionEvent {
    public static final int DELETE = 0;
    public static final int CREATE = 1;
    public static final int EDIT = 3;
    public static final int SELECTION = 5;

    public final int action;
    public final Collection collection;

    public CollectionEvent(int action, Collection collection) {
        this.action = action;
        this.collection = collection;
    }
}
