package libraryevents;

/** The library finished a sync with the server. */
public final class LibrarySyncEvent {
}
