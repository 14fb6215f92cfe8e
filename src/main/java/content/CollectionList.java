package content;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;

/** The collections of one profile. */
public final class CollectionList extends ArrayList<Collection> {
    public String profileId;

    public CollectionList(int initialCapacity) {
        super(initialCapacity);
    }
}
