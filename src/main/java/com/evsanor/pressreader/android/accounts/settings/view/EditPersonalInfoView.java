/*
 * Edits personal info on top of BaseUserInfoView. The service is chosen by id, falling back to the
 * session service, and its name becomes the dialog title. Saving is refused while email or
 * nickname is empty: the empty field's TextInputLayout shows an error, which is cleared on the
 * next edit of that field. createPresenter builds a BaseErrorPresenter from that service and the
 * UserInfo given to the constructor. setService must be called before initViews, which reads the
 * service's name.
 */
package com.evsanor.pressreader.android.accounts.settings.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import android.support.v4.media.SessionHelper;

import com.google.android.material.textfield.TextInputLayout;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.model.UserInfo;

import app.core.ServiceLocator;

import account.ui.BaseErrorPresenter;

import app.profile.ProfileRepository;

public class EditPersonalInfoView extends BaseUserInfoView {

    public UserInfo userInfo;
    public Service service;

    public EditPersonalInfoView(Context context, UserInfo userInfo) {
        super(context);
        this.userInfo = userInfo;
    }

    /**
     * An id the service manager cannot find falls back to the current session service, which may
     * itself be null.
     */
    public void setService(long serviceId){
        service = ServiceLocator.getInstance().getServiceManager().find(serviceId);

        if(service == null){
            service = SessionHelper.currentService();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_personal_info;
    }

    @Override
    public final void initViews(ProfileRepository profileRepository) {
        super.initViews(profileRepository);

        // Each watcher clears only its own field's error, on any edit of that field.
        emailField.addTextChangedListener(new ClearErrorWatcher((TextInputLayout) findViewById(R.id.til_email)));
        nicknameField.addTextChangedListener(new ClearErrorWatcher((TextInputLayout) findViewById(R.id.til_nickname)));

        TextView titleView = findViewById(R.id.dialog_title);
        titleView.setText(service.getName());
    }

    @Override
    public final void saveChanges() {
        // Email is checked first, so when both fields are empty only the email error shows. A
        // value of spaces counts as non-empty, since isEmpty tests length only.
        if(TextUtils.isEmpty(emailField.getText())) {
            ((TextInputLayout) findViewById(R.id.til_email)).setError(getContext().getString(R.string.error_empty_field));
        } else if(TextUtils.isEmpty(nicknameField.getText())) {
            ((TextInputLayout) findViewById(R.id.til_nickname)).setError(getContext().getString(R.string.error_empty_field));
        } else {
            // Reached only when both fields hold text.
            super.saveChanges();
        }
    }

    @Override
    public Service getService() {
        return service;
    }

    @Override
    public final BaseErrorPresenter createPresenter() {
        // Passes the UserInfo given to the constructor, not one loaded here.
        return new BaseErrorPresenter(getService(), this, userInfo);
    }

    /**
     * Only afterTextChanged does anything; the other two callbacks are required by TextWatcher.
     */
    public final class ClearErrorWatcher implements TextWatcher {

        public TextInputLayout layout;

        public ClearErrorWatcher(TextInputLayout layout) {
            this.layout = layout;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public final void afterTextChanged(Editable s) {
            layout.setError(null);
        }
    }
}
