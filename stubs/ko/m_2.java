// Stands in for kotlin.Unit under its obfuscated name: a is Unit.INSTANCE.
package ko;

public final class m_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private m_2() {
    }
}
