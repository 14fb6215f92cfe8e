package app.config;

/**
 * Logging settings.
 */
public final class LogConfig {
}
