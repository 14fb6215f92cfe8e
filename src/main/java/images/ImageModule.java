package images;

/**
 * DI module instance for image requests; the graphs only null-check it.
 */
public final class ImageModule {
}
