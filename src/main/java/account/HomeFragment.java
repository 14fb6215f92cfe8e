package account;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.activation.ServiceAuthorizer;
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

    /** Opens a menu entry's web page in the dialog router, under the given title. */
    public void openWebPage(View view, MenuEntry entry, String title, String url) {
        Bundle args = new Bundle();
        args.putString(AccountAuthorizer.PAGE, "web");
        args.putString("title", title);
        args.putString("url", url);
        getPageController().navigate(getDialogRouter(), args);
    }
}
