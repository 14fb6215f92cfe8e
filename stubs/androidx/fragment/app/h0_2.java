// Stands in for AndroidX's androidx.fragment.app.FragmentTransaction under its obfuscated name:
// j(enter, exit) is setCustomAnimations(enter, exit).
package androidx.fragment.app;

public abstract class h0_2 extends FragmentTransaction {
    public h0_2 j(int enter, int exit) {
        setCustomAnimations(enter, exit);
        return this;
    }
}
