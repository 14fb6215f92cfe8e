package app.dispatch2;

import account.ui.BaseErrorPresenter;
import com.evsanor.pressreader.android.view.model.UserInfo;
import io.reactivex.functions.Consumer;

/** Delivers loaded user info; kind 4: BaseErrorPresenter keeps it and binds it to its view. */
public final class UserInfoConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public UserInfoConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        BaseErrorPresenter presenter = (BaseErrorPresenter) target;
        presenter.userInfo = (UserInfo) value;
        presenter.view.bindUserInfo(presenter.userInfo);
    }
}
