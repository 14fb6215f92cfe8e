// Stands in for Google DataTransport's Priority under its obfuscated name.
package h5;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
