// Stands in for AndroidX's androidx.lifecycle.ViewModel under its obfuscated name: e() is onCleared().
package androidx.lifecycle;

public abstract class x0_2 extends ViewModel {
    public void e() {
    }

    @Override
    protected void onCleared() {
        e();
    }
}
