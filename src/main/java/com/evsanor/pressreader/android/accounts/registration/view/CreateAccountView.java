/*
 * Builds the account-creation form by inflating a layout into this LinearLayout, giving the terms
 * text and the opt-in checkboxes their HTML labels, and attaching click and checked-change
 * listeners. A boolean style attribute turns on a compact look that hides the sign-up fields.
 * Outside compact mode, opt-ins are preset from the current service's country. If no country code
 * is known yet, a subscription-status load is subscribed on the main scheduler; it is held in
 * disposables and cleared on detach. Every constructor runs initView, so the checkbox fields are
 * set before the other methods use them.
 */
package com.evsanor.pressreader.android.accounts.registration.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.ExpandClickListener;
import callbacks.ResultConsumer;

import app.catalog3.SubscriptionStatusLoader;

import checkboxes.CommunicationChangeListener;
import checkboxes.NewsDigestChangeListener;
import checkboxes.PromoChangeListener;

import clicks.ClickActions;

import com.appboy.ui.inappmessage.InAppMessageClickListener;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.URLSpanNoUnderline;

import android.support.v4.media.SessionHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import app.core.ServiceLocator;

import mainthread.MainScheduler;

import operators.ConsumerObserver;
import operators.ObservableOn;

import reactive.StatusObservable;

import styleables.ResourceUtils;

import textlinks.TextLinkHelper;

public class CreateAccountView extends LinearLayout {
    public static final int DEFAULT_STYLE = 0;

    /**
     * Null until setListener is called; the view itself never calls it in this class.
     */
    public CreateAccountListener listener;
    public CheckBox promoCheckBox;
    public CheckBox newsDigestCheckBox;
    public CheckBox communicationCheckBox;
    /**
     * Holds the subscription started in initView; clear, unlike dispose, leaves the container
     * usable if the view is attached again.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public CreateAccountView(Context context) {
        super(context);
        initView(context, null);
    }

    public CreateAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CreateAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setListener(CreateAccountListener listener) {
        this.listener = listener;
    }

    /**
     * Only an exact "US" match changes anything. The equals call on the constant also accepts
     * null. Any other code, including the empty string initView passes when there is no
     * subscription info, leaves the boxes as they are.
     */
    public final void applyCountryDefaults(String countryCode) {
        if ("US".equals(countryCode)) {
            promoCheckBox.setChecked(true);
            newsDigestCheckBox.setChecked(true);
            // The communication box and its arrow are optional in the layout, hence the null
            // checks.
            if(communicationCheckBox != null) {
                communicationCheckBox.setChecked(true);
            }
            final ImageView arrowView = findViewById(R.id.user_email_communication_arrow);
            // Runs the arrow's click listener as if it had been tapped.
            if (arrowView != null) arrowView.performClick();

        }
    }

    /**
     * Must run before the other methods, since it sets the three checkbox fields they dereference.
     */
    public final void initView(Context context, AttributeSet attrs) {
        boolean appearanceCompact = false;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceUtils.createAccountViewStyleable);
            // Index 0 of the styleable is the compact flag; a missing attribute gives false.
            appearanceCompact = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated children to this view, so the findViewById calls below can find
        // them.
        inflater.inflate(R.layout.create_account_view, this);
        TextView text = findViewById(R.id.user_agree_text);
        text.setMovementMethod(TextLinkHelper.shared.createMovementMethod(context));
        CharSequence html = getString(R.string.registration_agree_text);
        Spannable spannable = (Spannable) Html.fromHtml(html.toString());
        URLSpanNoUnderline.stripUnderlines(spannable);
        text.setText(spannable);
        findViewById(R.id.back_to_sign_in).setOnClickListener(new ClickActions(this, 1));

        promoCheckBox = findViewById(R.id.user_email_promo);
        // The label is the title, a line break, then the description in a secondary colour, with
        // the app name formatted into the description's placeholder.
        promoCheckBox.setText(Html.fromHtml(String.format(Locale.US, "%s<br/><font color=\"%s\">%s</font>",
                getString(R.string.offers_and_promotions),
                getResources().getColor(android.R.color.secondary_text_dark),
                String.format(getResources().getString(R.string.offers_and_promotions_description), getResources().getString(R.string.app_name)))));

        newsDigestCheckBox = findViewById(R.id.user_email_newsdigest);
        newsDigestCheckBox.setText(Html.fromHtml(String.format(Locale.US, "%s<br/><font color=\"%s\">%s</font>",
                getString(R.string.news_digest),
                getResources().getColor(android.R.color.secondary_text_dark),
                getString(R.string.news_digest_description))));

        findViewById(R.id.create_account_process_button).setOnClickListener(new InAppMessageClickListener(this, 2));

        final ImageView arrowView = findViewById(R.id.user_email_communication_arrow);
        if (arrowView != null) {
            arrowView.setOnClickListener(new ExpandClickListener(this, arrowView, 2));
        }
        communicationCheckBox = findViewById(R.id.user_email_communication);
        // Listeners go on all three boxes only when the communication box exists; without it, none
        // of the boxes gets a checked-change listener.
        if(communicationCheckBox != null) {
            communicationCheckBox.setOnCheckedChangeListener(new CommunicationChangeListener(this, 0));
            promoCheckBox.setOnCheckedChangeListener(new PromoChangeListener(this, 0));
            newsDigestCheckBox.setOnCheckedChangeListener(new NewsDigestChangeListener(this));
        }

        // Compact mode hides the sign-up form fields
        if (appearanceCompact) {
            findViewById(R.id.new_user_header).setVisibility(GONE);
            findViewById(R.id.user_email).setVisibility(GONE);
            findViewById(R.id.user_pwd).setVisibility(GONE);
            findViewById(R.id.create_account_process_button).setVisibility(GONE);
            findViewById(R.id.user_agree_text).setVisibility(GONE);
            View view = findViewById(R.id.main_frame_view);
            // Layouts with main_frame_view only lose their padding. Otherwise the communication
            // row is hidden, the promo container is shown, and main_frame's padding is zeroed.
            if (view != null) {
                view.setPadding(0, 0, 0, 0);
            } else {
                findViewById(R.id.user_email_communication).setVisibility(GONE);
                findViewById(R.id.user_email_communication_arrow).setVisibility(GONE);
                findViewById(R.id.email_promo_container).setVisibility(VISIBLE);
                findViewById(R.id.main_frame).setPadding(0, 0, 0, 0);
            }
        }
        final Service service = SessionHelper.currentService();
        // The compact form skips both the country load and the defaults.
        if (!appearanceCompact && service != null) {
            if (service.subscriptionInfo == null || service.subscriptionInfo.getCountryCode() == null) {
                // The country is not known yet: load it on the main thread
                StatusObservable statusObservable = new ObservableOn<>(
                        SubscriptionStatusLoader.createStatusObservable(service), MainScheduler.instance());
                // The loaded status is delivered to a ResultConsumer built with this view.
                ConsumerObserver observer = new ConsumerObserver<>(new ResultConsumer(this, 2));
                statusObservable.subscribe(observer);
                disposables.add(observer);
            }
            // When the load above was started, this call gets "" or null, so it changes nothing
            // now; it only applies a country code that is already known.
            applyCountryDefaults(service.subscriptionInfo != null ? service.subscriptionInfo.getCountryCode() : "");
        }
    }

    /**
     * Resolves strings through the application context held by ServiceLocator, not this view's
     * context.
     */
    public final String getString(int id) {
        return ServiceLocator.getInstance().appContext.getString(id);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Disposes a still-pending status load, so its result is not delivered after the view
        // leaves the window.
        disposables.clear();
    }

    /**
     * Only ever unchecks: once both promo and news digest are off, communication is turned off
     * too. Checking either box never turns it back on.
     */
    public final void syncCommunicationCheckBox() {
        if (!promoCheckBox.isChecked() && !newsDigestCheckBox.isChecked()) {
            communicationCheckBox.setChecked(false);
        }
    }

    /**
     * Implemented by the host screen.
     */
    public interface CreateAccountListener {
        void onContinue();

        void onBackToSignIn();
    }
}
