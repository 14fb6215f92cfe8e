/*
 * Handles a password-change form for a LoginView. submit() asks the view to proceed, and the view
 * calls back with the old password, new password and e-mail. A non-empty e-mail is saved before
 * the password change in one chained request. The loading flag marks the request in flight, and
 * the subscription is added to disposables.
 */
package account.ui;

import app.catalog3.AccountRequests;
import app.registration.ErrorConsumer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.model.UserInfo;
import consumer.ResultConsumer;
import presenter.BasePresenter;
import progress.Releasable;
import login.LoginView;

public final class SignInPresenter extends BasePresenter {

    public final Service service;
    public final UserInfo userInfo;
    public final LoginView view;
    public boolean finished;
    /** True while a submit is in flight. */
    public boolean loading;

    public SignInPresenter(LoginView view, Service service, UserInfo userInfo) {
        super(7);
        this.view = view;
        this.service = service;
        this.userInfo = userInfo;
    }

    /** The form's submit button: the view reads its fields and hands them to the submit below. */
    public final void submit() {
        view.proceed();
    }

    public final void submit(String oldPassword, String newPassword, String email) {
        jn.b_2 request;
        if ((email == null || email.length() == 0 ? 1 : 0) == 0) {
            // A new e-mail is saved first, then the password is changed
            Service service = this.service;
            // A new UserInfo carrying only the e-mail is sent, not the stored userInfo.
            UserInfo userInfo = new UserInfo();
            userInfo.email = email;
            request = AccountRequests.updateEmail(service, userInfo).b(AccountRequests.changePassword(this.service, oldPassword, newPassword));
        } else {
            UserInfo current = this.userInfo;
            if (current != null && (current.userName == null || current.userName.length() == 0)) {
                request = AccountRequests.changePassword(this.service, oldPassword, newPassword);
            } else {
                request = AccountRequests.changePassword(this.service, oldPassword, newPassword);
            }
        }
        // loading is raised before subscribing. The two chained lambdas set it back to false on
        // the completion and error paths. Results go to ResultConsumer and failures to
        // ErrorConsumer, both built with this presenter.
        loading = true;
        ((mn.a_2) disposables).b(request.k(() -> loading = false).j(error -> loading = false).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).g(new Releasable(this.view.getContext())).u(new ResultConsumer(this, 2), new ErrorConsumer(this, 1)));
    }
}
