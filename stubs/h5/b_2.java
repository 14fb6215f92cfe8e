// Stands in for Google DataTransport's Encoding under its obfuscated name.
package h5;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
