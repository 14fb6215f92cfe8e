// Stands in for javax.inject.Provider (Dagger's provider) under its obfuscated name.
package jo;

public interface a_2<T> extends javax.inject.Provider<T> {
}
