// Stands in for DataTransport's Uploader under its obfuscated name; i is its client-metrics store,
// whose b() resets the metrics.
package q5;

public class k_2 {
    public a_3 i;

    public interface a_3 {
        Object b();
    }
}
