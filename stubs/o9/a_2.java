// Stands in for an obfuscated Firebase library provider; a is the listener it hands Bundles to.
package o9;

public class a_2<T> {
    public q9.a_2<T> a;
}
