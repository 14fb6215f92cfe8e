// Stands in for Firebase components' com.google.firebase.inject.Deferred.DeferredHandler under its
// obfuscated name: a is handle, given the provider once it is available.
package r9;

public interface a_2<T> {
    void a(Object provider);
}
