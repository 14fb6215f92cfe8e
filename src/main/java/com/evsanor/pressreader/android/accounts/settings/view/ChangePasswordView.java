/*
 * Hosts the change-password form as a LoginView. initViews inflates the layout and creates a
 * SignInPresenter for the given service. submit passes the current and new passwords to it, and
 * proceed forwards success to the ChangePasswordListener. initViews must run before submit,
 * getContentHeight or detach, because those use the fields it sets.
 */
package com.evsanor.pressreader.android.accounts.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import app.core.ServiceLocator;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import login.LoginView;

import account.ui.SignInPresenter;

public class ChangePasswordView extends FrameLayout implements LoginView {
    public SignInPresenter presenter;
    public ViewGroup contentContainer;
    public boolean loading;
    public ChangePasswordListener listener;
    public Toolbar toolbar;
    public TextInputLayout confirmPasswordLayout;
    public TextInputLayout repeatPasswordLayout;
    public Button submitButton;
    public TextInputLayout currentPasswordLayout;
    public TextInputLayout newPasswordLayout;

    public ChangePasswordView(Context context) {
        super(context);
    }

    public ChangePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangePasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Inflates the form, binds its password fields and the presenter that sends them for the service. */
    public void initViews(Service service) {
        inflate(getContext(), R.layout.change_password, this);
        contentContainer = findViewById(R.id.content_container);
        toolbar = findViewById(R.id.toolbar);
        currentPasswordLayout = findViewById(R.id.til_current_password);
        newPasswordLayout = findViewById(R.id.til_new_password);
        // Built with no user info, unlike the registration form's presenter.
        presenter = new SignInPresenter(this, service, null);
    }

    /** Sends the current and the new password; proceed() runs once they are saved. */
    public void submit() {
        // Each TextInputLayout in the layout must wrap an EditText, or getEditText() returns null
        // here.
        presenter.submit(currentPasswordLayout.getEditText().getText().toString(), newPasswordLayout.getEditText().getText().toString(), null);
    }

    @Override
    public final void proceed() {
        // setListener must have been called before the presenter calls this.
        listener.onPasswordChanged();
    }

    public int getContentHeight() {
        // Returns 0 until both views have been laid out.
        return contentContainer.getHeight() + toolbar.getHeight();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Throws if the view is detached before initViews has created the presenter.
        presenter.release();
    }

    public void setListener(ChangePasswordListener listener) {
        this.listener = listener;
    }

    public final String getString(int id) {
        return ServiceLocator.getInstance().appContext.getString(id);
    }

    public interface ChangePasswordListener {
        void onPasswordChanged();

        void close();
    }
}
