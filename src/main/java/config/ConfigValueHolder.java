package config;

/** Holds the latest value of one remote configuration entry. */
public final class ConfigValueHolder {
    public String currentValue;
}
