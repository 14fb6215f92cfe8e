package app.observers;

import android.view.View;
import android.widget.Toast;

import subscription.SubscriptionRepository;

import com.evsanor.pressreader.android.accounts.payment.view.SettingsSwitchView;
import com.evsanor.pressreader.android.core.Service;

import viewmodels.SubscriptionViewModel;

/**
 * The auto-download row of a bought title: a tap orders the title's auto-delivery or deletes it at the
 * server; the switches follow the stored orders once it is done, and an error shows as a toast.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final AccountSettingsFragment fragment;
    public final SubscriptionViewModel.Item item;
    public final Service service;
    public final SettingsSwitchView switchView;

    public SwitchClickListener(AccountSettingsFragment fragment, SubscriptionViewModel.Item item, Service service, SettingsSwitchView switchView) {
        this.fragment = fragment;
        this.item = item;
        this.service = service;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View view) {
        boolean enabled = !switchView.getSwitch().isChecked();
        fragment.viewModel.setAutoDownloadEnabled(item.cid, service.region, enabled);
        fragment.bindSwitch(switchView.getSwitch(), enabled);
        SubscriptionRepository.deleteAndSync(item.cid, false, enabled, false, service, new SubscriptionRepository.Callback() {
            @Override
            public void onSuccess() {
                fragment.subscriptionViewModel.loadAutoDeliveries(service, fragment.viewModel, false);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
                fragment.subscriptionViewModel.loadAutoDeliveries(service, fragment.viewModel, false);
            }
        });
    }
}
