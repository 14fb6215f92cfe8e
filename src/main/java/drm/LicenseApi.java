package drm;

/** The DRM license requests of books; its answers are read as License JSON. */
public final class LicenseApi {
}
