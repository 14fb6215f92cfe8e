package app.db;

public final class BookmarkStore {
}
