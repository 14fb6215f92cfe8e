package app.db;

public final class SectionStore {
}
