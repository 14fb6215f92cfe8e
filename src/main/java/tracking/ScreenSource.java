package tracking;

/**
 * The tab a publications list was opened from.
 */
public enum ScreenSource {
    HOME,
    EXPLORE
}
