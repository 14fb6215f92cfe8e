package app.observers;

import android.view.View;

import com.evsanor.pressreader.android.accounts.payment.view.SettingsSwitchView;
import com.evsanor.pressreader.android.core.Service;

import viewmodels.SubscriptionViewModel;

/** The auto-download row of a bought title: a tap turns the title's auto-download on or off. */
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
    }
}
