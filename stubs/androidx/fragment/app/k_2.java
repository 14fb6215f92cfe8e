// Stands in for AndroidX's androidx.fragment.app.Fragment under its obfuscated name.
package androidx.fragment.app;

public class k_2 extends Fragment {
}
