// Stands in for Firebase encoders' DataEncoder under its obfuscated name.
package ga;

public interface d_2 {
    String encode(Object value);
}
