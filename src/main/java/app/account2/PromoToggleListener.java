/*
 * Sends each change of the promo switch to the settings view model as a PROMO option with the
 * switch's new state; the news switch goes through SettingsToggleListener kind 0.
 */
package app.account2;

import android.widget.CompoundButton;

public final class PromoToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SocialSettingsFragment owner;

    public PromoToggleListener(SocialSettingsFragment socialSettingsFragment) {
        this.owner = socialSettingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SocialSettingsFragment socialSettingsFragment = this.owner;
        socialSettingsFragment.getViewModel().applyOption(SocialSettingsViewModel.Option.PROMO, isChecked);
    }
}
