package nj;

import pj.CollectionInfo;

/** A collection changed. */
public class CollectionChangedEvent {
    public final CollectionInfo collection;

    public CollectionChangedEvent(CollectionInfo collection) {
        this.collection = collection;
    }
}
