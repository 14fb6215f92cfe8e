// Stands in for Firebase components' OptionalProvider (a provider not yet available) under its
// obfuscated name.
package r9;

public class c_2<T> implements b_2<T> {
    @Override
    public void d(a_2<T> handler) {
    }
}
