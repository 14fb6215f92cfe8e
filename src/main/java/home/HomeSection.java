package home;

/** A section of the home feed, of one of the feed's section types. */
public class HomeSection {
    public SectionType type;
    /** The category the section's articles come from, or null. */
    public String categ;

    public HomeSection(SectionType type) {
        this.type = type;
    }

    /** The list view type of the section's row; by default its section type's position. */
    public int getType() {
        return type.ordinal();
    }

    public enum SectionType {
        NEWSPAPER,
        RSS,
        SEARCH,
        SEARCH_PUBLICATIONS,
        SEARCH_STORIES,
        SEARCH_INTERESTS,
        SEARCH_BOOKS,
        History,
        HotSpots,
        Recommendations,
        Sources
    }
}
