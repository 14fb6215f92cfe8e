package views;

import android.content.Context;

import com.evsanor.pressreader.android.view.model.UserInfo;

/** A form that shows the account's user info, loaded by account.ui.BaseErrorPresenter. */
public interface InfoView {
    Context getContext();

    void showLoading();

    void showProgress();

    void reload();

    void bindUserInfo(UserInfo userInfo);
}
