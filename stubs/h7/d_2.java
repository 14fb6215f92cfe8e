// Stands in for Play services' com.google.android.gms.tasks.OnFailureListener under its obfuscated
// name: a is onFailure.
package h7;

public interface d_2 extends com.google.android.gms.tasks.OnFailureListener {
    void a(Exception e);

    @Override
    default void onFailure(Exception e) {
        a(e);
    }
}
