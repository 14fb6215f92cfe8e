// Stands in for an obfuscated Firebase library provider; a is the listener it hands Bundles to.
package o9;

public class a_2<T> {
    public q9.a_2<T> a;
    /** The deferred it delegates to, and the handlers waiting while it is not yet available. */
    public r9.b_2<T> b;
    public final java.util.List<r9.a_2<T>> c = new java.util.ArrayList<>();
}
