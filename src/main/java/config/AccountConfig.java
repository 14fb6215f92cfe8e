package config;

/**
 * The server configuration that accountConfigProvider gives.
 */
public final class AccountConfig {
}
