package app.http;

/**
 * HTTP settings of the backend requests.
 */
public final class HttpSettings {
}
