package login;

import android.content.Context;

/** A form whose changes are submitted by account.ui.SignInPresenter; proceed() runs once they are saved. */
public interface LoginView {
    Context getContext();

    void proceed();
}
