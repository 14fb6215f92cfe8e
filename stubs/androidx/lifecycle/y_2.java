// Stands in for AndroidX's androidx.lifecycle.LifecycleOwner under its obfuscated name.
package androidx.lifecycle;

public interface y_2 extends LifecycleOwner {
}
