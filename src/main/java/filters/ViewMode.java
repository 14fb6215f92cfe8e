package filters;

/**
 * How a publications list is shown.
 */
public enum ViewMode {
    List,
    Grid
}
