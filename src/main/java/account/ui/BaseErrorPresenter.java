/*
 * Loads the signed-in user's profile and shows errors as a toast. When no cached UserInfo exists,
 * or when the caller forces it, the profile is fetched from the server. Otherwise the cached
 * object is wrapped in a single. Both paths deliver to the same observer on the main thread, and
 * that observer is added to the presenter's disposables.
 */
package account.ui;

import android.widget.Toast;
import app.catalog3.AccountRequests;
import app.dispatch2.HomeLoadListener;
import app.dispatch2.UserInfoConsumer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.model.UserInfo;
import presenter.BasePresenter;
import rn.g_2;
import views.InfoView;

public class BaseErrorPresenter extends BasePresenter {
    public final Service service;
    public InfoView view;
    public UserInfo userInfo;

    public BaseErrorPresenter(Service service, InfoView infoView, UserInfo userInfo) {
        super(7);
        this.service = service;
        this.view = infoView;
        this.userInfo = userInfo;
    }

    public final void loadUserInfo(boolean forceReload) {
        // One observer serves both branches, so a fresh fetch and a cached value reach the same
        // consumers. Example: forceReload false with userInfo set skips showLoading and the
        // request.
        g_2 observer = new g_2(new UserInfoConsumer(this, 4), new HomeLoadListener(this, 2));
        UserInfo userInfo = this.userInfo;
        if (userInfo == null || forceReload) {
            this.view.showLoading();
            AccountRequests.getProfile(this.service).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).d(observer);
        } else {
            jn.u_2 single = jn.u_2.s(userInfo);
            single.u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).d(observer);
        }
        ((mn.a_2) disposables).b(observer);
    }

    public void showError(Throwable throwable) {
        // Duration 1 is Toast.LENGTH_LONG. The text is the throwable's own message and is shown as
        // it stands.
        Toast.makeText(this.view.getContext(), throwable.getMessage(), 1).show();
    }
}
