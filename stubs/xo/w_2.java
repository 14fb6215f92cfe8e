// Stands in for Kotlin's kotlin.jvm.internal.Ref.BooleanRef under its obfuscated name: a box whose
// element field is a.
package xo;

public final class w_2 {
    public boolean a;
}
