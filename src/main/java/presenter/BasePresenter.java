package presenter;

/** Base of the account form presenters: keeps their subscriptions and drops them on release. */
public class BasePresenter implements lifecycle.LifecycleHook {
    public final int flags;
    public final mn.a_2 disposables = new mn.a_2();

    public BasePresenter(int flags) {
        this.flags = flags;
    }

    public void release() {
        disposables.dispose();
    }
}
