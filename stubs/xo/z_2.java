// Stands in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name: a box whose
// element field is a.
package xo;

public final class z_2<T> {
    public T a;
}
