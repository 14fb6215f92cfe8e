package deeplink;

/** Turns a web link of the service into the app's own route URI. */
public final class DeepLinkResolver {
}
