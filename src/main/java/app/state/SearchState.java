package app.state;

/**
 * What the details screen's search looks in.
 */
public enum SearchState {
    None,
    PublicationsSearch
}
