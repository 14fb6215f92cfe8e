package app.library;

/**
 * Events the library posts on the event bus.
 */
public final class LibraryEvents {
    private LibraryEvents() {
    }

    /** The reader changed whether downloads may use mobile data. */
    public static final class DataAccessChanged {
    }
}
