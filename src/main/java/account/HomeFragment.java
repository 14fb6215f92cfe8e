package account;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.accounts.payment.view.SettingsCheckBoxView;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.activation.ServiceAuthorizer;
import app.catalog3.AccountRequests;
import app.model.SubscriptionInfo;
import auth.LinkedAccount;
import menu.MenuEntry;
import transitions.AccountAuthorizer;

/**
 * The account home page: the signed-in service, its linked accounts and settings, and pages
 * opened from the account menu.
 */
public class HomeFragment extends Fragment {
    public static final int CLASS_INIT = 0;
    public static final int $stable = 0;

    /** The parent page, told when the authorization has changed. */
    public interface Host {
        void onAuthorizationUpdated();
    }

    /** Told when the page's action is chosen. */
    public interface Listener {
        void onAction();
    }

    /** Refreshes the page's data. */
    public interface Refresher {
        void refresh(boolean force);
    }

    public View rootView;
    public Service service;
    public Service selectedService;
    public ServiceAuthorizer authorizer;
    public SubscriptionInfo authorizationInfo;
    public final mn.a_2 disposables = new mn.a_2();
    /** Where purchases started from this page come from, for the store's records. */
    public Object purchaseSource;
    public final List<LinkedAccount> linkedAccounts = new ArrayList<>();
    public Collection providers;
    public Map providerMap;
    public Listener listener;
    public Refresher refresher;
    public MediaPlayer player;
    public ArticleLoadTask loadTask;
    public String settingName;
    public boolean settingEnabled;
    public boolean notificationsEnabled;
    public boolean newsDigestSetting;
    public boolean promoSetting;
    public List<com.evsanor.pressreader.android.publications.model.FeaturedContent> items = new ArrayList<>();

    /** The page of the service named in the arguments. */
    public static HomeFragment newInstance(Service service) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("service", service.getName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.core.ServiceLocator locator = app.core.ServiceLocator.getInstance();
        service = locator.getServiceManager().getService(requireArguments().getString("service"));
        selectedService = service;
        authorizer = locator.getDeviceAuthorizationManager();
        authorizationInfo = service != null ? service.subscriptionInfo : null;
        settingName = "notifications";
        notificationsEnabled = locator.getUserSettings().preferences.getBoolean(settingName, false);
        newsDigestSetting = locator.getUserSettings().preferences.getBoolean("newsdigest", false);
        promoSetting = locator.getUserSettings().preferences.getBoolean("promo", false);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.account_home, container, false);
        return rootView;
    }

    /**
     * The service's name and user, its edit and local store buttons (ToolbarClickListener), the notification,
     * news digest and promo check boxes, and refresh and sign out (FooterClickListener).
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (service == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.account_title)).setText(service.getDisplayName());
        ((TextView) view.findViewById(R.id.account_user)).setText(service.userInfo != null ? service.userInfo.fullName : service.login);
        view.findViewById(R.id.edit_service_button).setOnClickListener(new ToolbarClickListener(this, 0));
        view.findViewById(R.id.local_store_button).setOnClickListener(new ToolbarClickListener(this, 1));
        SettingsCheckBoxView notifications = bindOption(view, R.id.notifications_row, R.string.notifications, notificationsEnabled);
        notifications.setOnClickListener(new app.account2.ActionClickListener(this, notifications, 1));
        SettingsCheckBoxView news = bindOption(view, R.id.news_digest_row, R.string.news_digest, newsDigestSetting);
        news.setOnClickListener(v -> updateOption(news, true));
        SettingsCheckBoxView promo = bindOption(view, R.id.promo_row, R.string.offers_and_promotions, promoSetting);
        promo.setOnClickListener(v -> updateOption(promo, false));
        view.findViewById(R.id.account_refresh_button).setOnClickListener(new FooterClickListener(this, 0));
        view.findViewById(R.id.sign_out_button).setOnClickListener(new FooterClickListener(this, 1));
    }

    private static SettingsCheckBoxView bindOption(View view, int id, int label, boolean checked) {
        SettingsCheckBoxView row = view.findViewById(id);
        row.setLabel(row.getContext().getString(label));
        row.getCheckBox().setChecked(checked);
        // The row takes the tap; the check box only shows the state.
        row.getCheckBox().setClickable(false);
        return row;
    }

    /**
     * Flips the news digest or the promo choice and sends both in one request; once stored they are kept
     * (ActionRunnable 0, TaskRunnable 0), a refusal turns the check box back (CallbackHandler 1).
     */
    public void updateOption(SettingsCheckBoxView row, boolean news) {
        settingEnabled = !row.getCheckBox().isChecked();
        row.getCheckBox().setChecked(settingEnabled);
        if (news) {
            newsDigestSetting = settingEnabled;
        } else {
            promoSetting = settingEnabled;
        }
        io.reactivex.functions.Action stored = news ? new ActionRunnable(this, 0) : new TaskRunnable(this, 0);
        disposables.b(AccountRequests.updateNotificationSettings(service, promoSetting, newsDigestSetting).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .u(stored, new CallbackHandler(this, row, 1)));
    }

    @Override
    public void onDestroyView() {
        disposables.d();
        super.onDestroyView();
    }

    /** Starts the purchase flow for the product chosen; the flow's work joins the page's disposables. */
    public void onPurchaseSelected(View view, app.billing.PurchaseFlow flow, Object product, Object extra) {
        io.reactivex.disposables.Disposable launched = flow.launch(getActivity(), purchaseSource, true, product, new DialogListener(this));
        if (launched != null) {
            disposables.b(launched);
        }
    }

    public boolean isFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    public boolean isAuthorized() {
        return this.service != null && this.service.isAuthorized();
    }

    public AccountAuthorizer getPageController() {
        return app.core.ServiceLocator.getInstance().getAccounts();
    }

    /** The router this page is shown in. */
    public RouterFragment getRouterFragment() {
        Fragment parent = getParentFragment();
        while (parent != null && !(parent instanceof RouterFragment)) {
            parent = parent.getParentFragment();
        }
        return (RouterFragment) parent;
    }

    public RouterFragment getDialogRouter() {
        return AccountAuthorizer.routerFor(requireContext());
    }

    public AccountsFragment.AccountsHost getAccountsHost() {
        Fragment parent = getParentFragment();
        return parent instanceof AccountsFragment.AccountsHost ? (AccountsFragment.AccountsHost) parent : null;
    }

    public void showLoading() {
        if (this.rootView != null) {
            this.rootView.setEnabled(false);
        }
    }

    public void reload() {
        if (this.refresher != null) {
            this.refresher.refresh(false);
        }
    }

    public void refreshAccounts() {
        if (this.refresher != null) {
            this.refresher.refresh(true);
        }
    }

    public void refreshProviders() {
        refreshAccounts();
    }

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openExternalSystem(String url) {
        openUrl(url);
    }

    /** Opens a web page of the account in a dialog, signed in with the service's access token (CallbackHandler 0). */
    public void openWebPage(View view, MenuEntry entry, String title, String url) {
        rn.g_2 observer = new rn.g_2(new CallbackHandler(this, url, 0), ErrorConsumer.ACCOUNT_DETAILS_ERROR);
        jn.u_2.r(() -> com.evsanor.pressreader.android.core.net.AuthService.getAuthTicket(false, service)).E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).d(observer);
        disposables.b(observer);
    }
}
