package app.registration;

import io.reactivex.functions.Consumer;

/**
 * Failure step of a registration request (kind 0; rn.f_2 takes the error consumer first): the
 * presenter may retry and shows Failed.
 */
public final class SubmitResultConsumer implements Consumer<Throwable> {
    public final AccountRegistrationPresenter presenter;
    public final int kind;

    public SubmitResultConsumer(AccountRegistrationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        presenter.isSubmitting = false;
        presenter.isRetrying = true;
        presenter.state.setValue(new ScreenKeys.Failed(error));
    }
}
