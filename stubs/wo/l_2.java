// Stands in for kotlin.jvm.functions.Function1 under its obfuscated name.
package wo;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
