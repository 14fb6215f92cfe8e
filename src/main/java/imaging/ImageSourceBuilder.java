package imaging;

/**
 * DI module instance for publication search; the graphs only null-check it.
 */
public final class ImageSourceBuilder {
}
