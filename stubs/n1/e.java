// Stands in for kotlin.jvm.internal.Ref.ObjectRef (the box of a variable a lambda captures and
// may change) under its obfuscated name: a is element.
package n1;

public final class e<T> {
    public T a;
}
