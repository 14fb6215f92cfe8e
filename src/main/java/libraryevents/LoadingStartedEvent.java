package libraryevents;

/** The library started loading its items. */
public final class LoadingStartedEvent {
}
