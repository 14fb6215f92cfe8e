// Stands in for Play services' com.google.android.gms.tasks.TaskCompletionSource under its obfuscated
// name: d is setResult, c setException.
package h7;

public class h_2<T> extends com.google.android.gms.tasks.TaskCompletionSource<T> {
    public void d(T result) {
        setResult(result);
    }

    public void c(Exception error) {
        setException(error);
    }
}
