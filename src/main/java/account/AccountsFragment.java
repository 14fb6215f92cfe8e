/*
 * Builds a ListView of account rows from the service manager's accounts, and keeps one row
 * highlighted in step with the host fragment two levels up. refreshAccounts rebuilds the shared
 * items list in a fixed order. The service returned by b_2.c() comes first, then the other
 * accounts, then an optional add/sign-in row. It also records each service's row index in a map,
 * picks the service to highlight and marks that row through selectEntry. The adapter reads items
 * directly on every draw, so each change to items is followed by notifyDataSetChanged.
 * isSinglePanel is saved in the instance bundle, and while it is true no row is selected.
 */
package account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.analytics.Navigator;
import app.account2.ClickDispatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import app.core.ServiceLocator;
import dates.DateFormats;
import app.model.NetworkUtils;
import base.PageFragment;
import app.device.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountsFragment extends PageFragment {
    public static final int SINGLE_PANEL_MODE = 0;

    /**
     * Backing list for the adapter, in display order, rebuilt by refreshAccounts; service rows
     * first and the optional add/sign-in row last.
     */
    public ArrayList<AccountItem> items = new ArrayList<>(3);

    /**
     * When true, selectEntry returns early and refreshAccounts neither highlights a row nor calls
     * the host's selectService.
     */
    public boolean isSinglePanel;

    public ListView listView;

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored before the list is built, so the refreshAccounts calls below already see the
        // saved panel mode.
        if (savedInstanceState != null) {
            isSinglePanel = savedInstanceState.getBoolean("mIsSinglePanel", false);
        }

        listView = new ListView(inflater.getContext());
        listView.setAdapter(new BaseAdapter() {
            @Override public int getCount() {
                // The row count is exactly items.size(); the service manager lookup after it does
                // not change the result.
                int count = items.size();
                ServiceLocator.getInstance().getServiceManager();
                return count;
            }

            @Override public Object getItem(int position) {
                return null;
            }

            @Override public long getItemId(int position) {
                return position;
            }

            // Rows with a service use type 0 and the add/sign-in row uses type 1, so recycled
            // views are not shared across these kinds.
            @Override public int getViewTypeCount() {
                return 3;
            }

            @Override public int getItemViewType(int position) {
                int itemViewType;
                if (position == items.size()) {
                    itemViewType = 2;
                } else {
                    // For example, the add/sign-in row built in refreshAccounts has a null service
                    // and gets type 1.
                    itemViewType = items.get(position).service == null ? 1 : 0;
                }
                return itemViewType;
            }

            @Override public View getView(int position, View convertView, ViewGroup parent) {
                if (position == items.size()) {
                    Navigator.HomeTab tab = Navigator.HomeTab.Accounts;
                    throw null;
                }

                // Inflates accounts_list_item only when the list offers no view to recycle; a
                // recycled view keeps its previous visibility states.
                if (convertView == null) {
                    convertView = android.support.v4.media.b_2.a(parent, R.layout.accounts_list_item, parent, false);
                }

                final AccountItem item = items.get(position);
                convertView.setEnabled(item.enabled);
                convertView.setSelected(item.selected);

                ((TextView) convertView.findViewById(com.appboy.R.id.title)).setText(item.title);
                // Every row first gets its title as content description; service rows replace it
                // below with a prefixed form of the service.
                convertView.setContentDescription(item.title);

                if (item.service != null) {
                    convertView.setContentDescription("ServiceContentDescription_" + item.service);
                    TextView textCount = convertView.findViewById(R.id.count);
                    // count holds the subtitle passed by addService, which is "" when there is
                    // none, so such rows hide the count view.
                    if (TextUtils.isEmpty(item.count)) {
                        textCount.setVisibility(View.GONE);
                    } else {
                        textCount.setVisibility(View.VISIBLE);
                        textCount.setText(item.count);
                    }
                } else {
                    // Add/sign-in row: shows the plus icon and hides the avatar and the count.
                    convertView.findViewById(R.id.plus).setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.avatar).setVisibility(View.GONE);
                    convertView.findViewById(R.id.count).setVisibility(View.GONE);
                }

                // A new listener is made on every bind, so it always carries this row's current
                // item and position.
                convertView.setOnClickListener(new AdapterClickListener(AccountsFragment.this, item, position));

                ImageView imageView = (ImageView) convertView.findViewById(R.id.avatar);
                // The avatar is loaded only for authorized services with a non-empty avatarUrl;
                // every other row gets the user_photo placeholder, which also clears an avatar
                // left on a recycled view.
                if (item.service != null
                        && item.service.isAuthorized()
                        && !TextUtils.isEmpty(item.service.avatarUrl)) {
                    // 40dp converted to pixels; with a density of 2.0 this gives 80.
                    int size = (int) (40 * DeviceUtils.density);
                    String url = item.service.avatarUrl;
                    // Picks the query separator: "p.png" becomes "p.png?width=80&height=80", while
                    // "p.png?v=1" becomes "p.png?v=1&width=80&height=80".
                    String format = url.contains("?") ? "&" : "?";
                    url = String.format("%1$s" + format + "width=%2$d&height=%2$d", url, size);
                    // Glide requests the sized URL and crops it to a circle before placing it in
                    // the row's avatar view.
                    RequestBuilder drawableRequest = (RequestBuilder) Glide.with(imageView).load(url).circleCrop();

                    drawableRequest.into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.user_photo);
                }

                return convertView;
            }
        });
        // listView and its adapter are already set here, which refreshAccounts needs; a first
        // build with no items forces selection, and onViewCreated then refreshes once more without
        // force.
        if (items.isEmpty()) {
            refreshAccounts(true);
        }

        return listView;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreateView reads back.
        outState.putBoolean("mIsSinglePanel", isSinglePanel);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so the list reflects the accounts at the moment the view
        // appears.
        refreshAccounts(false);
    }

    /**
     * force makes the first local service the selection target even when the host already has a
     * current service, and always notifies the host of the choice.
     */
    public void refreshAccounts(boolean force) {
        List<Service> services = (List<Service>) ServiceLocator.getInstance().getServiceManager().getAccounts();
        // items and the row-index map are rebuilt from scratch, so no rows from an earlier refresh
        // remain.
        items.clear();

        HashMap<Service, Integer> servicePosition = new HashMap<>();
        Service pressReaderService = android.support.v4.media.b_2.c();
        if (pressReaderService != null) {
            // Removed from the list before the loop so it is added only once, at row 0.
            services.remove(pressReaderService);
            addService(pressReaderService, servicePosition);
        }

        for (Service service : services) {
            addService(service, servicePosition);
        }

        // The extra row appears only when the device is online, accounts are enabled and the
        // status provider is not restricted; it is titled add_account when accounts exist and
        // sing_in otherwise.
        if (NetworkUtils.isOnline()
                && ServiceLocator.getInstance().getStatusProvider().isAccountsEnabled()
                && !ServiceLocator.getInstance().getStatusProvider().isRestricted()) {
            int titleResId = ServiceLocator.getInstance().getServiceManager().hasAccounts() ? R.string.add_account : R.string.sing_in;
            // This row has no service, so it never enters servicePosition and is never
            // auto-selected.
            items.add(new AccountItem(null, getActivity().getString(titleResId), null, true, new com.appboy.ui.inappmessage.views.b_2(this, 2)));
        }
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();

        // The grandparent fragment must implement AccountsHost; otherwise this cast throws
        // ClassCastException.
        Service currentService = ((AccountsHost) getParentFragment().getParentFragment()).getCurrentService();
        // without a current local service the PressReader service stays the candidate
        Service service = pressReaderService;
        // With force set, or with no current service, the target becomes the first local service
        // from getServices(false).
        if (currentService == null || force) {
            List<Service> serviceList = ServiceLocator.getInstance().getStatusProvider().getServices(false);
            for (Service s : serviceList) {
                if (s.isLocalService) {
                    service = s;
                    break;
                }
            }
        } else {
            service = currentService;
        }
        // A target without a row here, for example a local service that is not among the accounts,
        // gets no highlight, and the host is not told about it.
        if (!isSinglePanel
                && service != null
                && servicePosition.containsKey(service)) {
            selectEntry(items, servicePosition.get(service));
            // The host is called only when forced or when its current service is a different
            // object, so an unchanged selection is not re-sent.
            if (force || ((AccountsHost) getParentFragment().getParentFragment()).getCurrentService() != service) {
                ((AccountsHost) getParentFragment().getParentFragment()).selectService(service);
            }
        }
    }

    /**
     * Marks exactly the row at position as selected and every other row as unselected; for an
     * out-of-range position no row is marked.
     */
    public void selectEntry(List<AccountItem> accountList, int position) {
        if (isSinglePanel) {
            return;
        }
        for (int i = 0; i < accountList.size(); i++) {
            accountList.get(i).selected = i == position;
        }
        // Scrolls the list to the selected row before the redraw is requested.
        listView.setSelection(position);
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Appends one service row to items and stores its index in servicePosition.
     */
    public void addService(Service service, HashMap<Service, Integer> servicePosition) {
        // Local services are always enabled; other services are disabled while the status provider
        // reports restricted.
        boolean enabled = service.isLocalService || !ServiceLocator.getInstance().getStatusProvider().isRestricted();
        // Authorized or local services show their display name; any other service shows the
        // generic pressreader_account string.
        String title = (service.isAuthorized() || service.isLocalService) ? service.getDisplayName() : getActivity().getString(R.string.pressreader_account);
        String subtitle;
        // Subtitle precedence: the unregistered label, then a non-empty full name, then the login;
        // a null result becomes "" when the item is built.
        if (service.isUnregistered()) {
            subtitle = ServiceLocator.getInstance()
                    .appContext
                    .getString(R.string.unregistered);
        } else if (service.userInfo != null) {
            SimpleDateFormat dateFormat = DateFormats.DEFAULT_FORMAT;
            subtitle = !TextUtils.isEmpty(service.userInfo.fullName) ? service.userInfo.fullName : service.login;
        } else {
            subtitle = service.login;
        }
        ClickDispatcher clickListener = new ClickDispatcher(this, service, 3);
        items.add(new AccountItem(service, title, subtitle == null ? "" : subtitle, enabled, clickListener));
        // The index is taken right after the add, so it points at the new row; a service added
        // twice keeps its later index.
        servicePosition.put(service, items.size() - 1);
    }

    /**
     * Implemented by the grandparent fragment; refreshAccounts reads getCurrentService and calls
     * selectService on it.
     */
    public interface AccountsHost {
        void selectService(Service service);

        void onReload();

        void onRefresh();

        Service getCurrentService();
    }

    /**
     * One list row. A null service marks the add/sign-in row, count carries the subtitle text, and
     * selected is rewritten by selectEntry.
     */
    public final class AccountItem {
        public Service service;
        public String title;
        public String count;
        public boolean enabled;
        public boolean selected;
        public View.OnClickListener clickListener;

        public AccountItem(Service service, String title, String count, boolean enabled,
                android.view.View.OnClickListener clickListener) {
            this.service = service;
            this.title = title;
            this.count = count;
            this.enabled = enabled;
            this.clickListener = clickListener;
        }
    }
}
