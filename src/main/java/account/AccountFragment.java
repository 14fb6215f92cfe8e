package account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;

import app.core.ServiceLocator;
import base.PageFragment;

/**
 * The account page: the accounts panel (AccountsFragment, in a router of its own) and the chosen service's
 * page (HomeFragment) under it; errors of its requests are shown as short toasts (ResultRouter kind 0).
 */
public class AccountFragment extends PageFragment implements AccountsFragment.AccountsHost, HomeFragment.Host {
    /** The request code of the activities this page starts for a result. */
    public static final int REQUEST_CODE = 100;

    /** The service whose page shows. */
    public Service currentService;

    public AccountsFragment accountsFragment;

    /** Told when the account page is closed. */
    public interface Listener {
        void onClose();
    }

    /** The page for a service; signIn and signUp tell which forms it offers. */
    public static AccountFragment newInstance(com.evsanor.pressreader.android.core.Service service, boolean signIn, boolean signUp) {
        AccountFragment fragment = new AccountFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("service", service != null ? service.getName() : null);
        args.putBoolean("sign_in", signIn);
        args.putBoolean("sign_up", signUp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentService = ServiceLocator.getInstance().getServiceManager().getService(getArgs().getString("service"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.account_close).setOnClickListener(new com.appboy.ui.inappmessage.InAppMessageClickListener(this, 4));
        getChildFragmentManager().beginTransaction().replace(R.id.accounts_panel, new RouterFragment(), "accounts").commitNow();
        accountsFragment = null;
    }

    /** The panel's router has its view once this page starts: the accounts panel opens in it then. */
    @Override
    public void onStart() {
        super.onStart();
        if (accountsFragment == null) {
            accountsFragment = new AccountsFragment();
            ((RouterFragment) getChildFragmentManager().findFragmentByTag("accounts")).push(accountsFragment);
        }
    }

    /** The parent page or activity that listens, else this page, which closes itself. */
    public Listener findListener() {
        if (getParentFragment() instanceof Listener) {
            return (Listener) getParentFragment();
        }
        return getActivity() instanceof Listener ? (Listener) getActivity() : () -> getRouterFragment().goBack();
    }

    @Override
    public void selectService(Service service) {
        currentService = service;
        getChildFragmentManager().beginTransaction().replace(R.id.account_home, HomeFragment.newInstance(service)).commit();
    }

    /** The panel is built again and picks its service anew. */
    @Override
    public void onReload() {
        accountsFragment.refreshAccounts(true);
    }

    /** The panel is built again, and the chosen service's page with it. */
    @Override
    public void onRefresh() {
        accountsFragment.refreshAccounts(false);
        if (currentService != null) {
            selectService(currentService);
        }
    }

    @Override
    public Service getCurrentService() {
        return currentService;
    }

    /** After a sign-out or a new authorization the services changed: the panel picks the service again. */
    @Override
    public void onAuthorizationUpdated() {
        currentService = null;
        accountsFragment.refreshAccounts(true);
    }
}
