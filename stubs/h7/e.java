// Stands in for Play services' com.google.android.gms.tasks.OnSuccessListener under its obfuscated name.
package h7;

public interface e<T> extends com.google.android.gms.tasks.OnSuccessListener<T> {
}
