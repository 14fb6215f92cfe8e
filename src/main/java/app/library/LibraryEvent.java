package app.library;

/** Events about the library. */
public abstract class LibraryEvent {
    /** The library must be reloaded. */
    public static final class Refresh extends LibraryEvent {
    }
}
