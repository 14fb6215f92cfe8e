// Stands in for kotlin.jvm.internal.Lambda under a readable name: the base of compiled Kotlin lambdas.
package lambdas;

public abstract class BaseLambda extends kotlin.jvm.internal.Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
