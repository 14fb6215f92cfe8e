package app.sync;

/** An item of the account (such as a bookmark or a favourite) waiting to be synced, known by its id. */
public class SyncItem {
    public final String id;

    public SyncItem(String id) {
        this.id = id;
    }
}
