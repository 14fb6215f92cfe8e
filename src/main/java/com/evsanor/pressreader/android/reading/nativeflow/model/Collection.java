package com.evsanor.pressreader.android.reading.nativeflow.model;

/**
 * A reader's collection of saved articles (bookmarks, read later, own labels). type tells its
 * kind (1 read later, 2 the reader's own, which can be deleted). A collection made offline has
 * a local id until the server gives it one. A picked collection goes to its page in the page's arguments.
 */
public class Collection implements java.io.Serializable {
    public String id;
    public String name;
    public String title;
    public String slug;
    public int type;
    public boolean isPublic;
    /** The id on the server; -1 while the collection exists only here. */
    public Long serverId;
    /** The id of the offline action that created the collection; -1 when it has a server id. */
    public Long offlineId;
    public String collectionId;
    public Long localId;

    /** What tells collections apart: their id. */
    public String getKey() {
        return id;
    }
}
