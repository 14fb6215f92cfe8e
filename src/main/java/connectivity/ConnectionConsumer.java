package connectivity;

import galvevex.home.BaseFragment;
import io.reactivex.functions.Consumer;

/** Kind 27: the device's connection changed; a home screen loads everything again once it is connected. */
public final class ConnectionConsumer implements Consumer<Boolean> {
    public final Object target;
    public final int kind;

    public ConnectionConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean connected) {
        BaseFragment fragment = (BaseFragment) target;
        if (connected && fragment.viewModel != null) {
            fragment.viewModel.refresh();
        }
    }
}
