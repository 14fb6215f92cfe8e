// Stands in for Play services' com.google.android.gms.tasks.Continuation under its obfuscated name:
// e is then, on the obfuscated task type.
package h7;

public interface a_2<T, R> {
    R e(g_2<T> task) throws Exception;
}
