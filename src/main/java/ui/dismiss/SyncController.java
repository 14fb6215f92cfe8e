package ui.dismiss;

/** Syncs the library with the service. */
public abstract class SyncController {
    public abstract void sync(boolean force);
}
