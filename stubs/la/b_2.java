// Stands in for Firebase's com.google.firebase.inject.Provider under its obfuscated name.
package la;

public interface b_2<T> extends com.google.firebase.inject.Provider<T> {
}
