package newspaper;

/** The tabs of the newspaper view's navigation panel. */
public final class NewspaperNavigation {
    public enum Tab {
        Pages,
        Sections,
        Favorites
    }
}
