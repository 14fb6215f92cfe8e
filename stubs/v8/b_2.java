// Stands in for Play Core's com.google.android.play.core.tasks.OnSuccessListener under its
// obfuscated name (Play Core is not served here).
package v8;

public interface b_2<T> {
    void onSuccess(T result);
}
