// Stands in for Firebase's com.google.firebase.inject.Deferred under its obfuscated name; a_3 is its
// DeferredHandler, with h as handle.
package la;

public interface a_2<T> extends com.google.firebase.inject.Deferred<T> {

    interface a_3<T> extends com.google.firebase.inject.Deferred.DeferredHandler<T> {
        void h(b_2<T> provider);

        @Override
        default void handle(com.google.firebase.inject.Provider<T> provider) {
            h(provider::get);
        }
    }
}
