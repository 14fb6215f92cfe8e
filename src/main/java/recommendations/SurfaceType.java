package recommendations;

/** Where a recommendation is shown. */
public enum SurfaceType {
    ARTICLE_DETAILS
}
