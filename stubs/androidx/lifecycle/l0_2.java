// Stands in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, which is not on the
// class path here) under its obfuscated name: i is the process-wide owner, f its LifecycleRegistry,
// and f.c(observer) is removeObserver(observer).
package androidx.lifecycle;

public final class l0_2 implements LifecycleOwner {
    public static final l0_2 i = new l0_2();
    public final Registry f = new Registry(this);

    private l0_2() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }

    public static final class Registry extends LifecycleRegistry {
        Registry(LifecycleOwner owner) {
            super(owner);
        }

        public void c(LifecycleObserver observer) {
            removeObserver(observer);
        }
    }
}
