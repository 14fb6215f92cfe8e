// Stands in for kotlin.jvm.functions.Function0 under its obfuscated name.
package wo;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
