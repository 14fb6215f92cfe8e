package com.evsanor.pressreader.android.accounts.registration.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.model.UserInfo;

import account.ui.BaseErrorPresenter;
import app.catalog3.AccountRequests;
import app.profile.ProfileRepository;
import views.InfoView;

/**
 * A form of the account's user info: initViews inflates the subclass's layout and loads the info,
 * saveChanges sends the e-mail and tells the listener.
 */
public abstract class BaseUserInfoView extends FrameLayout implements InfoView {
    public EditText emailField;
    public EditText nicknameField;
    public CheckBox promoCheckBox;
    public CheckBox newsDigestCheckBox;
    public View progressView;
    public UserInfoListener listener;
    public ProfileRepository profileRepository;
    public BaseErrorPresenter errorPresenter;
    /** The error dialog shown, if any; cleared when it is cancelled. */
    public android.app.Dialog errorDialog;

    public BaseUserInfoView(Context context) {
        super(context);
    }

    public BaseUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract int getLayoutId();

    public abstract BaseErrorPresenter createPresenter();

    public abstract Service getService();

    public void setListener(UserInfoListener listener) {
        this.listener = listener;
    }

    public void initViews(ProfileRepository repository) {
        this.profileRepository = repository;
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        emailField = findViewById(R.id.user_email);
        nicknameField = findViewById(R.id.user_nickname);
        promoCheckBox = findViewById(R.id.user_email_promo);
        newsDigestCheckBox = findViewById(R.id.user_email_newsdigest);
        progressView = findViewById(R.id.progress);
        errorPresenter = createPresenter();
        errorPresenter.loadUserInfo(false);
    }

    @Override
    public void bindUserInfo(UserInfo userInfo) {
        progressView.setVisibility(GONE);
        emailField.setText(userInfo.email);
        nicknameField.setText(userInfo.userName);
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(VISIBLE);
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(VISIBLE);
    }

    @Override
    public void reload() {
        errorPresenter.loadUserInfo(true);
    }

    /** Sends the e-mail; the listener hears when it is saved, the presenter shows a failure. */
    public void saveChanges() {
        UserInfo userInfo = new UserInfo();
        userInfo.email = emailField.getText().toString();
        showProgress();
        ((mn.a_2) errorPresenter.disposables).b(AccountRequests.updateEmail(getService(), userInfo).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).u(() -> {
            progressView.setVisibility(GONE);
            listener.onComplete();
        }, error -> {
            progressView.setVisibility(GONE);
            errorPresenter.showError(error);
        }));
    }

    public ImageView getAvatarView() {
        return null;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
    }

    /** Told when the form's step is done. */
    public interface UserInfoListener {
        void onComplete();
    }
}
