package app.db;

public final class LibraryStore {
}
