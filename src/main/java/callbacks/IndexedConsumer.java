package callbacks;

import app.registration.AccountRegistrationPresenter;
import app.registration.ScreenKeys;
import io.reactivex.functions.Action;

/** Completion step of a registration request (index 1): the presenter is done and shows Completed. */
public final class IndexedConsumer implements Action {
    public final AccountRegistrationPresenter presenter;
    public final int index;

    public IndexedConsumer(AccountRegistrationPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void run() {
        presenter.isSubmitting = false;
        presenter.isCompleted = true;
        presenter.state.setValue(ScreenKeys.Completed.INSTANCE);
    }
}
