// Stands in for Play services' com.google.android.gms.tasks.Task under its obfuscated name:
// p is isSuccessful, l getResult, k getException.
package h7;

public abstract class g_2<T> extends com.google.android.gms.tasks.Task<T> {
    public boolean p() {
        return isSuccessful();
    }

    public T l() {
        return getResult();
    }

    public Exception k() {
        return getException();
    }
}
