// Stands in for Firebase components' com.google.firebase.inject.Deferred under its obfuscated name:
// d is whenAvailable.
package r9;

public interface b_2<T> {
    void d(a_2<T> handler);
}
