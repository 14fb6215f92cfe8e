package adplacement;

/** Screens that show ads. */
public enum AdSurface {
    ARTICLE
}
