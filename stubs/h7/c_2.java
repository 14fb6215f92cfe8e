// Stands in for Play services' com.google.android.gms.tasks.OnCompleteListener under its obfuscated
// name: l is onComplete, on the obfuscated task type.
package h7;

public interface c_2<T> {
    void l(g_2<T> task);
}
