package app.analytics;

/** The pages that analytics names when a screen is shown. */
public final class TrackingPages {
    private TrackingPages() {
    }

    public enum PageName {
        Home,
        Catalog,
        Account,
        Settings
    }
}
