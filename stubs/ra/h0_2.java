// Stands in for a Firebase internal under its obfuscated name: a_2 is a pending task whose a()
// runs it once the Play services task it waited for completes.
package ra;

public final class h0_2 {
    public interface a_2 {
        void a();
    }
}
