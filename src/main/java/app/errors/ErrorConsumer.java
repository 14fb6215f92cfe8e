package app.errors;

import app.account2.AccountState;
import app.account2.AccountViewModel;
import io.reactivex.functions.Consumer;

/** Failure step shared by several subscriptions; kind picks the owner's type. Kind 1: an AccountViewModel goes back to idle. */
public final class ErrorConsumer implements Consumer<Throwable> {
    /** Kind 0: the error is only logged. */
    public static final ErrorConsumer INSTANCE = new ErrorConsumer(null, 0);

    public final Object owner;
    public final int kind;

    public ErrorConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        ot.a_2.a(error);
        if (kind == 0) {
            return;
        }
        AccountViewModel viewModel = (AccountViewModel) this.owner;
        viewModel.state.setValue(AccountState.Idle.INSTANCE);
    }
}
