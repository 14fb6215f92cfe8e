/*
 * Adds a password field, an avatar and a communication opt-in to the BaseUserInfoView form, and
 * acts as the LoginView of a SignInPresenter. initViews stores the session service, attaches the
 * avatar and take-photo click handlers only when that service exists, is writable and the network
 * is up, and wires the checkboxes. bindUserInfo creates the presenter and loads the avatar.
 * proceed then either finishes through the base listener or submits the password. The presenter is
 * released on detach.
 */
package com.evsanor.pressreader.android.accounts.registration.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import callbacks.ExpandClickListener;

import checkboxes.CommunicationChangeListener;
import checkboxes.PromoChangeListener;

import clicks.ClickActions;

import com.appboy.ui.inappmessage.InAppMessageClickListener;
import com.bumptech.glide.Glide;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.model.UserInfo;

import app.model.NetworkUtils;

import android.support.v4.media.SessionHelper;

import device.DeviceUtils;

import forms.Submittable;

import lifecycle.LifecycleHook;

import login.LoginView;

import photo.PhotoController;

import account.ui.BaseErrorPresenter;
import account.ui.DialogErrorPresenter;
import account.ui.SignInPresenter;

import app.profile.ProfileRepository;

import app.account2.SettingsToggleListener;

public class RequestUserInfoView extends BaseUserInfoView implements Submittable, LoginView {
    public static final int DEFAULT_STYLE = 0;

    public EditText passwordField;
    public ImageView avatarView;
    public PhotoController photoController;
    public CheckBox communicationCheckBox;
    public SignInPresenter presenter;
    public Service service;

    public RequestUserInfoView(Context context) {
        super(context);
    }

    public RequestUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequestUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.request_user_info;
    }

    @Override
    public final void initViews(final ProfileRepository repository) {
        // Set before super.initViews, so getService() already returns this service while the base
        // initialises.
        service = SessionHelper.currentService();
        super.initViews(repository);
        avatarView = findViewById(R.id.avatar);

        passwordField = findViewById(R.id.password);

        if (service != null && !service.isReadOnly() && NetworkUtils.isNetworkAvailable()) {
            avatarView.setOnClickListener(new ClickActions(this, 2));

            findViewById(R.id.btn_take_photo).setOnClickListener(new InAppMessageClickListener(this, 3));
        }
        // Created whether or not the photo handlers above were attached.
        photoController = new PhotoController(this, repository, service, getContext());
        communicationCheckBox = findViewById(R.id.user_email_communication);
        // As in the create-account form, the three listeners are attached only when the
        // communication box exists in the layout.
        if (communicationCheckBox != null) {
            communicationCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
            promoCheckBox.setOnCheckedChangeListener(new CommunicationChangeListener(this, 1));
            newsDigestCheckBox.setOnCheckedChangeListener(new PromoChangeListener(this, 1));
        }
        ImageView arrowView = findViewById(R.id.user_email_communication_arrow);
        // No null check here, so this layout must contain the arrow.
        arrowView.setOnClickListener(new ExpandClickListener(this, arrowView, 2));
    }

    /**
     * Only ever unchecks: once both promo and news digest are off, communication is turned off
     * too.
     */
    public final void syncCommunicationCheckBox() {
        if (!promoCheckBox.isChecked() && !newsDigestCheckBox.isChecked()) {
            communicationCheckBox.setChecked(false);
        }
    }

    @Override
    public final BaseErrorPresenter createPresenter() {
        return new DialogErrorPresenter(getService(), this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The presenter exists only after bindUserInfo, so a view detached before binding has
        // nothing to release.
        LifecycleHook hook = this.presenter;
        if (hook != null) {
            hook.release();
        }

    }

    @Override
    public final void bindUserInfo(UserInfo userInfo) {
        super.bindUserInfo(userInfo);

        // Each bind replaces the presenter; service must be non-null here, because avatarUrl is
        // read next.
        presenter = new SignInPresenter(this, service, userInfo);

        if (!TextUtils.isEmpty(service.avatarUrl) && !TextUtils.isEmpty(service.avatarUrl)) {
            String avatarUrl = service.avatarUrl;
            // Ask for the avatar scaled to 100dp on both sides
            String url = String.format("%1$s" + (avatarUrl.contains("?") ? "&" : "?") + "width=%2$s&height=%2$s",
                    avatarUrl, (int) (100 * DeviceUtils.density));
            Glide.with(avatarView)
                    .load(url).circleCrop()
                    .into(avatarView);
        }
    }

    @Override
    public final void proceed() {
        String password = passwordField.getText().toString();
        // An empty password skips sign-in and completes the step straight away.
        if (TextUtils.isEmpty(password)) {
            listener.onComplete();
            return;
        }

        // While a submit is already in flight, the step completes instead of sending a second
        // request.
        if (presenter.loading) {
            listener.onComplete();
            return;
        }

        // Needs bindUserInfo to have run first, since that is where the presenter is created.
        presenter.submit(null, password, null);
    }

    @Override
    public ImageView getAvatarView() {
        return avatarView;
    }

    @Override
    public Service getService() {
        return service;
    }

    /**
     * getContext() must be an Activity; any other context makes the cast throw ClassCastException.
     */
    @Override
    public final void startActivityForResult(Intent intent, int i) {
        ((Activity) getContext()).startActivityForResult(intent, i);
    }
}
