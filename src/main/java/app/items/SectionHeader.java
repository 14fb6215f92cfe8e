package app.items;

/** The header row of a section of a search results list. */
public final class SectionHeader {

    /** Which section the header names. */
    public enum Type {
        SEARCH_PUBLICATIONS
    }

    public final Type type;

    public SectionHeader(Type type) {
        this.type = type;
    }
}
